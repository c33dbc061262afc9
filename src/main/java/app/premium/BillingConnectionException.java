/*
 * Checked exception that ConnectionErrorWithCodeEmitter stores as the error of a connection
 * Failure. The message must not be null.
 */
package app.premium;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class BillingConnectionException extends Exception {

    public BillingConnectionException(@NotNull String detailMessage) {
        super(detailMessage);
        Intrinsics.checkNotNullParameter(detailMessage, "message");
    }
}
