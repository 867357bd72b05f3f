/*
 * Adds nothing to RxCache; its constructor passes the cache and entity mapper straight to the
 * superclass.
 */
package app.player3;

import app.cache3.DataStoreCache;
import app.cache3.RxCache;
import app.mapping5.EntityMapper;

public final class PlaybackView
        extends RxCache {
    public PlaybackView(DataStoreCache cache, EntityMapper entityMapper) {
        super(cache, entityMapper);
    }
}
