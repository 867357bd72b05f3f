/*
 * Implements kotlinx.serialization's ProtoNumber annotation interface as an ordinary object that
 * holds a field number, so an annotation value can be created at run time. Equality, hashing and
 * the text form depend only on number; no method reads kind.
 */
package app.cache.proto;

import helpers.Helpers;

public final class ProtoNumberAnnotation2 implements kotlinx.serialization.protobuf.ProtoNumber {
  // Variant index; every variant behaves the same.
  public final int kind;
  public final int number;

  public ProtoNumberAnnotation2(int n, int kind) {
    this.kind = kind;
    this.number = n;
  }

  @Override
  public final Class annotationType() {
    return kotlinx.serialization.protobuf.ProtoNumber.class;
  }

  @Override
  public final boolean equals(Object other) {
    // Accepts any ProtoNumber, including ProtoNumberOneAnnotation, and compares field numbers
    // alone, so instances built as (3, 0) and (3, 2) are equal.
    if (!(other instanceof kotlinx.serialization.protobuf.ProtoNumber)) {
      return false;
    }
    kotlinx.serialization.protobuf.ProtoNumber n;
    n = (kotlinx.serialization.protobuf.ProtoNumber) other;
    if (this.number != n.number()) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // Uses the same constant as ProtoNumberOneAnnotation, so number 1 hashes identically in both
    // classes, matching their cross-class equals.
    return Integer.hashCode(this.number) ^ 0x6a14c937;
  }

  @Override
  public final int number() {
    return this.number;
  }

  @Override
  public final String toString() {
    // Passes the number, the annotation-style prefix and the closing parenthesis to
    // Helpers.concatWithInt.
    return Helpers.concatWithInt(this.number, "@kotlinx.serialization.protobuf.ProtoNumber(number=", ")");
  }
}
