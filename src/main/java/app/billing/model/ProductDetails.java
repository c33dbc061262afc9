/*
 * Holds one purchase record as four immutable public fields with value semantics: equals, hashCode
 * and toString each cover all four fields in declaration order, so two instances built from the
 * same arguments compare equal and hash alike. Because the constructor rejects null strings and
 * the fields are final, the null branches in hashCode never fire.
 */
package app.billing.model;

import kotlin.jvm.internal.Intrinsics;

/**
 * Purchase details of a product.
 */
public final class ProductDetails {
  public final String productId;
  public final long purchaseTime;
  public final String purchaseToken;
  public final String originalPurchaseJson;

  public ProductDetails(
      String productId,
      long purchaseTime,
      String purchaseToken,
      String originalPurchaseJson
  ) {
    // The three string arguments go through Intrinsics.checkNotNullParameter before any field is
    // assigned; purchaseTime, a primitive, is not passed to it.
    Intrinsics.checkNotNullParameter(productId, "productId");
    Intrinsics.checkNotNullParameter(purchaseToken, "purchaseToken");
    Intrinsics.checkNotNullParameter(originalPurchaseJson, "originalPurchaseJson");
    this.productId = productId;
    this.purchaseTime = purchaseTime;
    this.purchaseToken = purchaseToken;
    this.originalPurchaseJson = originalPurchaseJson;
  }

  @Override public int hashCode() {
    int result = productId != null ? productId.hashCode() : 0;
    // Long.hashCode folds the high and low 32 bits together, so a purchaseTime of 1 contributes 1,
    // and the running value becomes 31 * result + 1.
    result = 31 * result + Long.hashCode(purchaseTime);
    result = 31 * result + (purchaseToken != null ? purchaseToken.hashCode() : 0);
    result = 31 * result + (originalPurchaseJson != null ? originalPurchaseJson.hashCode() : 0);
    return result;
  }

  /**
   * Identity short-circuits to true. Any other object that is not a ProductDetails, including
   * null, gives false. Otherwise all four fields must match, and purchaseTime is compared with
   * primitive ==.
   */
  @Override public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    } else if (obj instanceof ProductDetails) {
      ProductDetails other = (ProductDetails) obj;
      return (
          Intrinsics.areEqual((Object)this.productId, (Object)other.productId) &&
              this.purchaseTime == other.purchaseTime &&
              Intrinsics.areEqual((Object)this.purchaseToken, (Object)other.purchaseToken) &&
              Intrinsics.areEqual((Object)this.originalPurchaseJson, (Object)other.originalPurchaseJson)
      );
    } else {
      return false;
    }
  }

  @Override public String toString() {
    return "ProductDetails(productId=" + this.productId + ", purchaseTime=" + this.purchaseTime + ", purchaseToken=" + this.purchaseToken + ", originalPurchaseJson=" + this.originalPurchaseJson + ")";
  }
}
