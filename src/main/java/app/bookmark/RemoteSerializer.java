/*
 * An RxCache subclass that passes its DataStoreCache and EntityMapper straight to the superclass
 * and adds nothing.
 */
package app.bookmark;

import app.cache3.DataStoreCache;
import app.cache3.RxCache;

import app.mapping5.EntityMapper;

public final class RemoteSerializer extends RxCache {
    public RemoteSerializer(DataStoreCache dataStoreCache, EntityMapper entityMapper) {
        super(dataStoreCache, entityMapper);
    }
}
