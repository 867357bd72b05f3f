package app.cache.proto;

/**
 * Runtime instance of the field-number annotation fixed at 1.
 */
public final class ProtoNumberOneAnnotation implements u10.c_2 {
  public ProtoNumberOneAnnotation() {
  }

  @Override
  public final Class annotationType() {
    return u10.c_2.class;
  }

  /**
   * Equal to any annotation of this type whose number is 1, whatever its class.
   */
  @Override
  public final boolean equals(Object other) {
    if (!(other instanceof u10.c_2)) {
      return false;
    }
    u10.c_2 n;
    n = (u10.c_2) other;
    if (1 != n.number()) {
      return false;
    }
    return true;
  }

  /**
   * Must match the hash of every other instance with number 1, so it mixes the same constant with
   * the number.
   */
  @Override
  public final int hashCode() {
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
