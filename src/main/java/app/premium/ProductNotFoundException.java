/*
 * Signals that a product was not found among the purchases. PremiumProductObserver checks for this
 * type so that a miss is handled without showing an error.
 */
package app.premium;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class ProductNotFoundException extends Exception {

    public ProductNotFoundException(@NotNull String detailMessage) {
        super(detailMessage);
        Intrinsics.checkNotNullParameter(detailMessage, "message");
    }
}
