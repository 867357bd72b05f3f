/*
 * Implements the ProtoNumber annotation interface with the field number fixed at 1 and no state.
 * It equals any ProtoNumber whose number() is 1, including a ProtoNumberAnnotation2 built with
 * number 1.
 */
package app.cache.proto;

public final class ProtoNumberOneAnnotation implements kotlinx.serialization.protobuf.ProtoNumber {
  public ProtoNumberOneAnnotation() {
  }

  @Override
  public final Class annotationType() {
    return kotlinx.serialization.protobuf.ProtoNumber.class;
  }

  @Override
  public final boolean equals(Object other) {
    if (!(other instanceof kotlinx.serialization.protobuf.ProtoNumber)) {
      return false;
    }
    kotlinx.serialization.protobuf.ProtoNumber n;
    n = (kotlinx.serialization.protobuf.ProtoNumber) other;
    if (1 != n.number()) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // Gives the same value as ProtoNumberAnnotation2 with number 1, so objects that compare equal
    // across the two classes also hash alike.
    return 0x6a14c937 ^ Integer.hashCode(1);
  }

  @Override
  public final int number() {
    return 1;
  }

  @Override
  public final String toString() {
    return "@kotlinx.serialization.protobuf.ProtoNumber(number=1)";
  }
}
