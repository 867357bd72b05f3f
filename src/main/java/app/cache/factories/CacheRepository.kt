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
    fun createCacheFlow(): io.reactivex.rxjava3.core.Completable = io.reactivex.rxjava3.core.Completable.defer { DispatchCallable(6, this).call() as io.reactivex.rxjava3.core.CompletableSource }
}
