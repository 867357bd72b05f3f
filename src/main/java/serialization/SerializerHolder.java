/*
 * Wraps one serialization strategy in a final field set at construction.
 */
package serialization;

import kotlinx.serialization.SerializationStrategy;

public final class SerializerHolder {
  public final SerializationStrategy serializer;
  public SerializerHolder(SerializationStrategy serializer) {
    this.serializer = serializer;
  }
}
