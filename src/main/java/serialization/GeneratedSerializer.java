/*
 * Serializer that exposes child serializers; type-parameter serializers default to
 * PackInteractor's shared empty array.
 */
package serialization;

import serializer.SerializationStrategy;

public interface GeneratedSerializer extends SerializationStrategy {
  SerializationStrategy[] childSerializers();

  default SerializationStrategy[] typeParametersSerializers() {
    return PackInteractor.EMPTY_SERIALIZERS;
  }
}
