package appsettings

import app.cache3.DataStoreCache
import app.cache3.RxCache
import app.mapping5.EntityMapper

/** The cache of the dark mode setting: a DataStore file read and written through [entityMapper]. */
class AppSettingsSource(dataStoreCache: DataStoreCache, entityMapper: EntityMapper<*, *>) : RxCache(dataStoreCache, entityMapper)
