package notificationcache

import app.cache3.DataStoreCache
import app.cache3.RxCache
import app.mapping5.EntityMapper

/**
 * The scheduled local notifications cache: the ScheduledNotificationCacheDataStore read and written
 * through NotificationsDetailsListCacheMapper.
 */
class ProfileRepository(
    rxProtoDataStore: DataStoreCache,
    mapper: EntityMapper<*, *>,
) : RxCache(rxProtoDataStore, mapper)
