package preferences

import app.cache3.DataStoreCache
import app.cache3.RxCache
import app.mapping5.EntityMapper

/** The Daily Wisdom preferences: a DataStore file read and written through [entityMapper]. */
class DailyWisdomPreferencesCache(dataStoreCache: DataStoreCache, entityMapper: EntityMapper<*, *>) : RxCache(dataStoreCache, entityMapper)
