/*
 * Named RxCache with no added logic, passing its DataStoreCache and EntityMapper straight to the
 * parent.
 */
package app.mapping;

import app.cache3.DataStoreCache;
import app.cache3.RxCache;

import app.mapping5.EntityMapper;

public final class ItemStore extends RxCache {
    public ItemStore(DataStoreCache cache, EntityMapper mapper) {
        super(cache, mapper);
    }

}
