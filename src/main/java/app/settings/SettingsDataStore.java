/*
 * Concrete RxCache built from a DataStoreCache and an EntityMapper, inheriting all of its
 * behaviour from the parent.
 */
package app.settings;

import app.cache3.DataStoreCache;
import app.cache3.RxCache;

import app.mapping5.EntityMapper;

public final class SettingsDataStore extends RxCache {
    public SettingsDataStore(DataStoreCache cache, EntityMapper mapper) {
        super(cache, mapper);
    }

}
