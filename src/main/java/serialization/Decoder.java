/*
 * Builds an object of the given Kotlin class from a list of arguments.
 */
package serialization;

import java.util.ArrayList;

import kotlin.reflect.KClass;

public interface Decoder {
  Object deserialize(KClass cls, ArrayList arguments);
}
