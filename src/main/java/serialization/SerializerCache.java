/*
 * Wraps one ConcurrentHashMap, created empty with each instance, that threads can share.
 */
package serialization;

import java.util.concurrent.ConcurrentHashMap;

public final class SerializerCache {
  public final ConcurrentHashMap cache = new ConcurrentHashMap();
}
