package serialization;

import reflect.KClass;

import serializer.SerializationStrategy;

public interface SerializerLookup {
  /**
   * Finds the serializer registered for the given class.
   */
  SerializationStrategy serializerFor(KClass type);
}
