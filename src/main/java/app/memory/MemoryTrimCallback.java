/*
 * Routes Android memory and configuration callbacks by kind. For kind 0, target is a
 * ContentRequest: the request is shut down once its weakly held ContentKindMapping is gone, and
 * otherwise the caches are trimmed by level. Other kinds ignore low-memory and configuration
 * events and trim a TrimTarget at level 40 or above. The kind-0 handlers lock the ContentRequest,
 * so their check and shutdown stay atomic with respect to other code that synchronizes on it.
 */
package app.memory;

import android.content.ComponentCallbacks2;
import android.content.res.Configuration;

import app.cachekeys.CacheController;

import config.TimeoutConfig;

import content.ContentKindMapping;
import content.PackDataStore;

import java.lang.ref.WeakReference;

import trim.TrimTarget;

public final class MemoryTrimCallback implements ComponentCallbacks2 {
    public final int kind;
    /**
     * Must be a ContentRequest for kind 0 and a TrimTarget otherwise, because the handlers cast it
     * without checking.
     */
    public final Object target;

    public MemoryTrimCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.content.ComponentCallbacks
    public final void onLowMemory() {
        switch (this.kind) {
            case 0:
                // Reuses the trim path with level 80, Android's TRIM_MEMORY_COMPLETE, which falls
                // into the strongest branch of handleTrimMemory.
                onTrimMemory(80);
                return;
            default:
                return;
        }
    }

    private final void applyConfiguration(Configuration configuration) {
    }

    private final void release() {
    }

    @Override // android.content.ComponentCallbacks
    public final void onConfigurationChanged(Configuration configuration) {
        switch (this.kind) {
            case 0:
                handleConfigChange(configuration);
                return;
            default:
                return;
        }
    }

    @Override // android.content.ComponentCallbacks2
    public final void onTrimMemory(int i) {
        switch (this.kind) {
            case 0:
                handleTrimMemory(i);
                return;
            default:
                if (i >= 40) {
                    TrimTarget.trim((TrimTarget) this.target);
                    return;
                }
                return;
        }
    }

    private final void handleConfigChange(Configuration configuration) {
        ContentRequest contentRequest = (ContentRequest) this.target;
        synchronized (contentRequest) {
            // A configuration change is used only to notice a collected mapping; a live mapping is
            // left untouched.
            if (((ContentKindMapping) ((WeakReference) contentRequest.mappingRef).get()) == null) {
                contentRequest.shutdown();
            }
            kotlin.Unit unit = kotlin.Unit.INSTANCE;
        }
    }

    private final void handleTrimMemory(int i) {
        ContentRequest contentRequest = (ContentRequest) this.target;
        synchronized (contentRequest) {
            ContentKindMapping contentKindMapping = (ContentKindMapping) ((WeakReference) contentRequest.mappingRef).get();
            if (contentKindMapping != null) {
                PackDataStore packDataStore = contentKindMapping.packStore;
                // Levels are tested from highest down, so each call takes one branch. At 40 or
                // above, the cache controller is reset. From 20 to 39, the renderer is trimmed
                // against the pack data. From 10 to 19, the timeout is halved. Below 10, nothing
                // happens.
                if (i >= 40) {
                    CacheController cacheController = contentKindMapping.cacheController();
                    if (cacheController != null) {
                        cacheController.reset();
                    }
                } else if (i >= 20) {
                    ((SortRenderer) contentRequest.renderer).trim(packDataStore.data);
                } else if (i >= 10) {
                    CacheController cacheController2 = contentKindMapping.cacheController();
                    if (cacheController2 != null) {
                        long timeout;
                        synchronized (cacheController2.lock) {
                            timeout = ((TimeoutConfig) cacheController2.holder.value).getTimeout();
                        }
                        // Long division halves the timeout, so 30000 becomes 15000 and 1 becomes
                        // 0; each further low-memory signal shrinks it again.
                        long j2 = timeout / 2;
                        synchronized (cacheController2.lock) {
                            ((TimeoutConfig) cacheController2.holder.value).setTimeout(j2);
                            kotlin.Unit unit = kotlin.Unit.INSTANCE;
                        }
                    }
                }
            } else {
                // With the mapping collected there is nothing left to trim, so the request is shut
                // down instead.
                contentRequest.shutdown();
            }
            kotlin.Unit unit2 = kotlin.Unit.INSTANCE;
        }
    }
}
