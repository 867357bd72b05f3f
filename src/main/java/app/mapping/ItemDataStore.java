/*
 * RxCache subclass that adds no behaviour; it only forwards the given cache and mapper to the
 * parent.
 */
package app.mapping;

import app.cache3.DataStoreCache;
import app.cache3.RxCache;

import app.mapping5.EntityMapper;

public final class ItemDataStore extends RxCache {
    public ItemDataStore(DataStoreCache dataStoreCache, EntityMapper entityMapper) {
        super(dataStoreCache, entityMapper);
    }
}
