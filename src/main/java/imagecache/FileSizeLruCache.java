/*
 * Size-bounded cache of CachedResource values keyed by CacheKey. Each entry is weighed by its own
 * size, and removed resources are handed to the LoadEngine recycler.
 */
package imagecache;

import app.imaging.CacheKey;

import app.service.task.TagAdapter;

import loadengine.CachedResource;
import loadengine.LoadEngine;

public final class FileSizeLruCache extends TagAdapter {
    public LoadEngine cache;

    public FileSizeLruCache(long maxSize) {
        super(maxSize);
    }

    @Override // app.service.task.TagAdapter
    public final int itemSize(Object item) {
        // A null resource counts as size 1 rather than 0.
        if (((CachedResource) item) == null) {
            return 1;
        }
        return ((CachedResource) item).getSize();
    }

    @Override // app.service.task.TagAdapter
    public final void onItemRemoved(Object entryKey, Object entryValue) {
        CacheKey key = (CacheKey) entryKey;
        CachedResource resource = (CachedResource) entryValue;
        LoadEngine engine = this.cache;
        // A removal that happens before cache is assigned, or of a null value, does nothing;
        // otherwise the resource is recycled with true.
        if (engine == null || resource == null) {
            return;
        }
        engine.recycler.recycle(resource, true);
    }
}
