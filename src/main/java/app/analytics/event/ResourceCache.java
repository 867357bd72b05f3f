/*
 * Holds a lock object and an insertion-ordered map shared by every instance, plus a per-instance
 * TaskCallbackAdapter.
 */
package app.analytics.event;

import java.util.LinkedHashMap;

import app.rx.TaskCallbackAdapter;

public final class ResourceCache {
   public static final Object LOCK = new Object();
   public static final LinkedHashMap cache = new LinkedHashMap();
   public final TaskCallbackAdapter lruCache = new TaskCallbackAdapter(10, (byte) 0);

}
