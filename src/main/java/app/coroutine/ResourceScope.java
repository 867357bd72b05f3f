/*
 * Holds a keyed map, a pending set, a volatile closed flag and a recycler for shared use. It also
 * has a helper that passes a non-null resource to StringFormatter.close and rethrows any exception
 * from it as a RuntimeException.
 */
package app.coroutine;

import util.StringFormatter;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

public final class ResourceScope {
  public final LinkedHashMap byKey = new LinkedHashMap();
  public volatile boolean closed;
  public final LinkedHashSet pending = new LinkedHashSet();
  public final Recycler recycler = new Recycler();

  public static void closeQuietly(AutoCloseable closeable) {
    if (closeable != null) {
      try {
        StringFormatter.close(closeable);
      } catch (Exception e) {
        throw new RuntimeException(e);
      }
    }
  }
}
