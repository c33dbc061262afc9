/*
 * Value object that carries one product id. Its equality, hash code and string form all depend on
 * that id alone.
 */
package app.premium;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class PurchaseEvent {
    @NotNull
    public final String productId;

    public final String getProductId() {
        return this.productId;
    }

    public PurchaseEvent(@NotNull String productId) {
        Intrinsics.checkNotNullParameter(productId, "productId");
        this.productId = productId;
    }

    @Override
    public boolean equals(Object other) {
        // The identity case returns true first. Otherwise an object is equal only if it is another
        // PurchaseEvent with an equal productId, and null is never equal.
        if (this != other) {
            if (other instanceof PurchaseEvent) {
                PurchaseEvent event = (PurchaseEvent) other;
                if (Intrinsics.areEqual((Object) this.productId, (Object) event.productId)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String productId = this.productId;
        // The null branch cannot run for an instance built by this constructor, which rejects a
        // null productId.
        return productId != null ? productId.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "PurchaseEvent(productId=" + this.productId + ")";
    }
}
