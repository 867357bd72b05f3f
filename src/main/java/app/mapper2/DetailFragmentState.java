/*
 * Adds no behaviour to RxCache; its constructor only forwards the DataStoreCache and EntityMapper
 * to it.
 */
package app.mapper2;

import app.cache3.DataStoreCache;
import app.cache3.RxCache;
import app.mapping5.EntityMapper;

public final class DetailFragmentState extends RxCache {
    public DetailFragmentState(DataStoreCache dataStoreCache, EntityMapper entityMapper) {
        super(dataStoreCache, entityMapper);
    }
}
