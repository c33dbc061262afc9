/*
 * Error callback for billing setup. It completes its deferred with a Result.Failure that holds a
 * new IllegalStateException, the setup's response code and its debug message, so the waiter
 * receives the failure as a value instead of a thrown exception.
 */
package app.premium;

import app.billing.result.Result;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.CompletableDeferred;

import org.jetbrains.annotations.NotNull;

public final class ConnectionErrorEmitter extends Lambda implements Function2 {
    public final CompletableDeferred emitter;

    public ConnectionErrorEmitter(CompletableDeferred emitter) {
        super(2);
        this.emitter = emitter;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        emitError((String) p1, ((Number) p2).intValue());
        return Unit.INSTANCE;
    }

    /**
     * The exception text is fixed, so the actual cause travels only in the code and message fields
     * of the Failure.
     */
    public final void emitError(@NotNull String message, int code) {
        Intrinsics.checkNotNullParameter(message, "message");
        this.emitter.complete(new Result.Failure(new IllegalStateException("billing client connection error"), Integer.valueOf(code), message));
    }
}
