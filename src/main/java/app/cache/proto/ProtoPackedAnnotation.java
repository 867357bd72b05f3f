package app.cache.proto;

/**
 * Annotation instance built at runtime; all instances compare equal to any annotation of the same
 * type.
 */
public final class ProtoPackedAnnotation implements u10.e_2 {
  // Variant index; every variant behaves the same.
  public final int kind;

  public ProtoPackedAnnotation(int kind) {
    this.kind = kind;
  }

  @Override
  public final Class annotationType() {
    return u10.e_2.class;
  }

  @Override
  public final boolean equals(Object obj) {
    return obj instanceof u10.e_2;
  }

  /**
   * Constant hash keeps equal instances consistent, since equals ignores kind.
   */
  @Override
  public final int hashCode() {
    return 0;
  }

  @Override
  public final String toString() {
    return "@kotlinx.serialization.protobuf.ProtoPacked()";
  }
}
