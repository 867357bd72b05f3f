/*
 * Supplies a set of keys through a single keys method.
 */
package serialization;

import java.util.Set;

public interface KeySource {
  Set keys();
}
