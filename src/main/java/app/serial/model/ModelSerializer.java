/*
 * Passes a DataStoreCache and an EntityMapper straight to the RxCache constructor, adding no
 * behavior of its own.
 */
package app.serial.model;

import app.cache3.RxCache;
import app.cache3.DataStoreCache;

import app.mapping5.EntityMapper;

public final class ModelSerializer extends RxCache {
    public ModelSerializer(DataStoreCache dataStoreCache, EntityMapper entityMapper) {
        super(dataStoreCache, entityMapper);
    }
}
