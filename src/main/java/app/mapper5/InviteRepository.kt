package app.mapper5

import app.cache3.DataStoreCache
import app.cache3.RxCache
import app.mapping5.EntityMapper

/**
 * The cache of the received invite token: a DataStore file (InviteCacheDataStore) read and written
 * through [entityMapper] (ModelEntityMapper), holding an InviteDataModel.
 */
class InviteRepository(dataStoreCache: DataStoreCache, entityMapper: EntityMapper<*, *>) :
    RxCache(dataStoreCache, entityMapper)
