/*
 * List item used by BitmapCache.putEntry. Its weak reference lets the element be collected, and
 * its timestamp orders the list newest first.
 */
package app.cachekeys;

import java.lang.ref.WeakReference;
import java.util.Map;

public final class WeakEntry {
    public final Map extras;
    public final WeakReference reference;
    public final long timestamp;

    public WeakEntry(WeakReference weakReference, Map extras, long timestamp) {
        this.reference = weakReference;
        this.extras = extras;
        this.timestamp = timestamp;
    }
}
