package mylist

import app.cache3.DataStoreCache
import app.cache3.RxCache
import app.mapping5.EntityMapper

/** The cache of the my-list preferences: a DataStore file read and written through [entityMapper]. */
class MyListPreferencesRepository(dataStoreCache: DataStoreCache, entityMapper: EntityMapper<*, *>) : RxCache(dataStoreCache, entityMapper)
