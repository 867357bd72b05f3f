package app.cache.factories

import app.zenmetro.MeditationCache
import app.zenmetro.Tagged
import app.invite.DispatchCallable
import org.quasania.android.cache.db.AppDatabase

class CacheRepository(
    @JvmField val database: AppDatabase,
    @JvmField val dbCache: Tagged,
    @JvmField val dbCacheFlow: MeditationCache,
    @JvmField val cacheableDataStores: List<*>
) {
    /**
     * Each call builds a new flow whose callable holds this repository under code 6.
     */
    fun createCacheFlow(): pw.h_2 = pw.h_2(DispatchCallable(6, this), 0)
}
