package app.share.mapping

import app.cache3.DataStoreCache
import app.cache3.RxCache
import app.mapping5.EntityMapper

/**
 * The cache of the push notification ids: a DataStore file (PushNotificationIdsCacheDataStore)
 * read and written through [entityMapper] (ShareLinkEntityMapper).
 */
class PushNotificationIdsCache(dataStoreCache: DataStoreCache, entityMapper: EntityMapper<*, *>) :
    RxCache(dataStoreCache, entityMapper)
