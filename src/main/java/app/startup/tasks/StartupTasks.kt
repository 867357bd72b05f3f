/*
 * Gathers the caches, schedulers and managers used at app start and builds two reactive pipelines
 * from them. observeAuthChanges turns the auth cache stream into a signed-in flag. runStartupTasks
 * chains cleanup and setup steps into one Completable, which CleanupTask returns for non-zero
 * kinds. Each step starts only after the one before it completes, and an error in any step ends
 * the chain.
 */
package app.startup.tasks

import user.data.UserRepository
import app.cache3.CacheHolder
import app.cache.factories.CacheRepository
import app.data.cache.AppSettingsRepository
import app.network.cancel.OkHttpCanceller
import app.sync.work.WorkCompletionWaiter
import app.tasks.FileDirectoryHolder
import app.work3.WorkManagerHolder
import cleanup.CleanupSupplier
import app.download4.DownloadFileManager as FileManager
import app.download4.FileCleanupCallable as FileManagerCallable
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import org.quasania.android.cache.auth.AuthCacheImpl
import org.quasania.android.cache.auth.UserAttributionPropertiesHashCacheImpl
import org.quasania.android.cache.launch.AppLaunchedCacheImpl
import subscribe.SubscribeAction

 class StartupTasks(
    val authCache: AuthCacheImpl,
    val userAttributionPropertiesHashCache: UserAttributionPropertiesHashCacheImpl,
    val workScheduler: WorkManagerHolder,
    val fileManager: FileManager,
    val loginService: UserRepository,
    val databaseManager: CacheRepository,
    val firstLaunchCache: FileDirectoryHolder,
    val requestManager: OkHttpCanceller,
    val firstInstallAttributesSentCache: storage.FileDirectoryHolder,
    val appLaunchedCache: AppLaunchedCacheImpl,
    val updateLocalSettingsCache: AppSettingsRepository,
    val updateLocalSettingsScheduler: WorkCompletionWaiter,
    val cacheCleaner: CacheHolder,
) {

     fun observeAuthChanges(): Flowable<Any> {
        // Maps a present value to true and an absent one to false; distinctUntilChanged drops
        // repeats, so true, true, false emits true, false.
        return authCache.observe().map<Any> { it.getOrNull() != null }.distinctUntilChanged()
    }

     fun runStartupTasks(): Completable {
         // concatArray subscribes the steps in order. The work-scheduling step runs both first and
         // last, so it runs again after the database cache flow. The file cleanup is deferred so
         // that its Completable is built only when that step is reached.
         return Completable.concatArray(
             Completable.create(SubscribeAction(14, workScheduler)),
             Completable.defer { FileManagerCallable(fileManager, 0).call() as Completable },
             cacheCleaner.authCache.evictAll().andThen(Completable.defer(CleanupSupplier(27, cacheCleaner))),
             databaseManager.createCacheFlow(),
             Completable.create(SubscribeAction(14, workScheduler)),
         )
    }
}
