package app.data.cache

import app.cache3.DataStoreCache
import app.cache3.RxCache
import app.mapping5.EntityMapper

/** The cache of the local settings waiting to be sent: a DataStore file read and written through [entityMapper]. */
class AppSettingsRepository(dataStoreCache: DataStoreCache, entityMapper: EntityMapper<*, *>) : RxCache(dataStoreCache, entityMapper)
