package app.mapper3

import app.cache3.DataStoreCache
import app.cache3.RxCache
import app.mapping5.EntityMapper

/** The cache of the profile trends: a DataStore file read and written through [entityMapper]. */
class ProfileTrendsRepository(dataStoreCache: DataStoreCache, entityMapper: EntityMapper<*, *>) : RxCache(dataStoreCache, entityMapper)
