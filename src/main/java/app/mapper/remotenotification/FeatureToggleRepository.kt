package app.mapper.remotenotification

import app.cache3.DataStoreCache
import app.cache3.RxCache
import app.mapping5.EntityMapper

/**
 * The cache of the pending remote notification: a DataStore file (RemoteNotificationCacheDataStore)
 * read and written through [entityMapper] (RemoteNotificationMapper).
 */
class FeatureToggleRepository(dataStoreCache: DataStoreCache, entityMapper: EntityMapper<*, *>) :
    RxCache(dataStoreCache, entityMapper)
