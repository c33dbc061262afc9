/*
 * Singleton Kotlin function of one argument, with the arity set by super(1). It maps a Status to
 * the name() of its type and rejects a null Status.
 */
package app.saving;

import com.zendelin.statussaver.data.models.Status;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class StatusTypeName extends Lambda<String> implements Function1<Status, String> {
    public static final StatusTypeName instance = new StatusTypeName();

    public StatusTypeName() {
        super(1);
    }

    @Override
    public final String invoke(Status it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        return it.getType().name();
    }
}
