/*
 * Wraps an optional product id as a value object; two instances are equal when both ids are null
 * or when the ids are equal.
 */
package app.events;

/** Product data attached to an event. */
public final class ProductData {
  /** The product id; may be null. */
  public final Integer productId;

  public ProductData(Integer productId) {
    this.productId = productId;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == (Object) this) {
      return true;
    }
    if (o instanceof ProductData) {
      ProductData that = (ProductData) o;
      return (this.productId == null)
          ? (that.productId == null)
          : this.productId.equals(that.productId);
    }
    return false;
  }

  @Override
  public final int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // A null id contributes 0, so such an instance hashes to 1000003; id 5 gives 1000003 ^ 5 =
    // 1000006.
    h$ ^=
        ((productId == null) ? 0 : productId.hashCode());
    return h$;
  }

  @Override
  public final String toString() {
    return "ProductData{productId=" + productId + "}";
  }
}
