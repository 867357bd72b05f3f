/*
 * Finds the serialization strategy for a given Kotlin class.
 */
package serialization;

import kotlin.reflect.KClass;

import kotlinx.serialization.SerializationStrategy;

public interface SerializerLookup {
  SerializationStrategy serializerFor(KClass type);
}
