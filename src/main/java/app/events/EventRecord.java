/*
 * Holds one immutable event made of a code, a payload, a priority and optional product data, with
 * value equality over all four fields. A null code or null product data compares equal only to
 * null and hashes as 0. Payload and priority are dereferenced directly, so equals and hashCode
 * expect them to be non-null. The text form also adds an eventContext entry that is always null.
 */
package app.events;

/** An immutable event with a code, a payload, a priority and product data. */
public final class EventRecord  {
  /** The event code; may be null. */
  public final Integer code;

  /** The payload of the event. */
  public final Object payload;

  /** The event priority. */
  public final EventPriority priority;

  /** The product data; may be null. */
  public final ProductData productData;

  public EventRecord(Integer code, Object payload, EventPriority priority, ProductData productData) {
    this.code = code;
    this.payload = payload;
    this.priority = priority;
    this.productData = productData;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == (Object) this) {
      return true;
    }
    if (o instanceof EventRecord) {
      EventRecord that = (EventRecord) o;
      ProductData thisProductData = this.productData;
      ProductData thatProductData = that.productData;
      return (((((this.code == null)
                    ? (that.code == null)
                    : this.code.equals(that.code)))
                && (this.payload.equals(that.payload)))
            && (this.priority.equals(that.priority)))
        && ((thisProductData == null)
            ? thatProductData == null
            : thisProductData.equals(thatProductData));
    }
    return false;
  }

  @Override
  public final int hashCode() {
    int h$ = 1;
    // Each field is mixed in by multiplying by 1000003 and then XOR-ing the field's hash. One more
    // multiply follows the last field, so the result differs from ProductData's single-step
    // scheme.
    int aux$ = h$;
    aux$ *= 1000003;
    aux$ ^=
        ((this.code == null) ? 0 : this.code.hashCode());
    aux$ *= 1000003;
    aux$ ^= this.payload.hashCode();
    aux$ *= 1000003;
    aux$ ^= this.priority.hashCode();
    aux$ *= 1000003;
    ProductData thisProductData = this.productData;
    aux$ ^=
        ((thisProductData == null) ? 0 : thisProductData.hashCode());
    aux$ *= 1000003;
    return aux$;
  }

  @Override
  public final String toString() {
    return "Event{"
        + "code="
        + this.code
        + ", "
        + "payload="
        + this.payload
        + ", "
        + "priority="
        + this.priority
        + ", "
        + "productData="
        + this.productData
        + ", "
        + "eventContext="
        + null
        + "}";
  }


}
