/*
 * Error callback for billing setup. It logs the code and message and completes its deferred with
 * false, so a waiter that expects a Boolean gets a plain failure signal rather than an exception.
 */
package app.premium;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.CompletableDeferred;

import org.jetbrains.annotations.NotNull;

import timber.log.Timber;

public final class BillingConnectionErrorLogger extends Lambda implements Function2 {
    public final CompletableDeferred emitter;

    public BillingConnectionErrorLogger(CompletableDeferred emitter) {
        super(2);
        this.emitter = emitter;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        // The code arrives boxed as a Number and is unboxed to int. A first argument that is not a
        // String throws ClassCastException.
        reportError((String) p1, ((Number) p2).intValue());
        return Unit.INSTANCE;
    }

    public final void reportError(@NotNull String message, int code) {
        Intrinsics.checkNotNullParameter(message, "message");
        Timber.e("billing client connection error, code=" + code + ", message=" + message);
        this.emitter.complete(false);
    }
}
