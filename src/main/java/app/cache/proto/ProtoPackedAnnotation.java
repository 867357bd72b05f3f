/*
 * Implements kotlinx.serialization's ProtoPacked annotation interface as an ordinary object,
 * storing a kind that no method reads. Every instance equals every ProtoPacked.
 */
package app.cache.proto;

public final class ProtoPackedAnnotation implements kotlinx.serialization.protobuf.ProtoPacked {
  // Variant index; every variant behaves the same.
  public final int kind;

  public ProtoPackedAnnotation(int kind) {
    this.kind = kind;
  }

  @Override
  public final Class annotationType() {
    return kotlinx.serialization.protobuf.ProtoPacked.class;
  }

  @Override
  public final boolean equals(Object obj) {
    return obj instanceof kotlinx.serialization.protobuf.ProtoPacked;
  }

  @Override
  public final int hashCode() {
    // Zero is the hash that java.lang.annotation.Annotation's rule gives an annotation with no
    // members, so this agrees with real ProtoPacked annotations.
    return 0;
  }

  @Override
  public final String toString() {
    return "@kotlinx.serialization.protobuf.ProtoPacked()";
  }
}
