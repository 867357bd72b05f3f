package app.content2

import app.author.AuthorDataStore
import app.cache.koin.ModuleInitializer
import app.cache2.PrileRaDataStore
import app.content.scheduler.ContentScheduler
import app.contentinfo.ContentInfoService
import app.contentupdate.LastContentUpdateDataSource
import app.course2.PackService
import app.ui.compose4.DefinitionLambda
import app.mapping5.DataMapper
import app.packs.PackDetailsLoader
import app.packscheduler.PackScheduler
import app.preferences.ContentUpdatePreferences
import app.time.UpdateDateProvider
import app.transform.PackMapper
import app.prilera.PrileRaService
import app.util.optional.Absent
import app.util.optional.Present
import io.reactivex.rxjava3.core.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import org.quasania.android.cache.pack.IsAllCoursesLoadedCacheImpl
import org.quasania.android.cache.pack.IsIntroPackCompletedCacheImpl
import org.quasania.android.cache.pack.LocalContentUpdateDateCacheImpl

class PackContentRepository(
    val packService: PackService,
    val contentInfoService: ContentInfoService,
    val prileRaService: PrileRaService,
    val lastContentUpdateDataSource: LastContentUpdateDataSource,
    val packDataStore: PackDataStore,
    val authorDataStore: AuthorDataStore,
    val prileRaDataStore: PrileRaDataStore,
    val introPackCompletedCache: IsIntroPackCompletedCacheImpl,
    val dataMapper: DataMapper,
    val authorDetailsDataMapper: DataMapper,
    val localContentUpdateDataCache: LocalContentUpdateDateCacheImpl,
    val packScheduler: PackScheduler,
    val contentScheduler: ContentScheduler,
    val isAllCoursesLoadedCache: IsAllCoursesLoadedCacheImpl
) {

    // Set when a content sync starts
    var isSyncing: Boolean = false

    fun syncContent(): Completable {
        // Set before any fetch is built and never cleared in this class.
        isSyncing = true
        val packs = packService.fetchPacks()
        val contentInfo = contentInfoService.fetchContentInfo()
        val userContentPointers = prileRaService.fetchUserContentPointers()
        val contentUpdatedAt = ContentUpdatePreferences.observe("content_updated_at")
        val latestUpdate = UpdateDateProvider.instance.latest()
        // The stored content update date is read once; when it has no value yet, the latest update
        // date is used, and when that is null too, the result is Absent.
        val lastContentUpdate = contentUpdatedAt.first(
            if (latestUpdate != null) Present(latestUpdate) else Absent
        )
        // All four fetches must succeed before the data is combined; if any fails, the whole sync
        // fails without running the later steps.
        return Single.zip(packs, contentInfo, userContentPointers, lastContentUpdate, ::ContentData)
            .flatMap(ContentSyncStep(this, 11))
            .flatMapCompletable(ContentSyncStep(this, 12))
            .doFinally(RepositoryAction(this, 1))
    }

    fun reloadPacks(): Completable {
        return loadPacks(true).ignoreElement()
    }

    fun observePacks(): Flowable<*> {
        return packDataStore.observeAll()
            .filter(ModuleInitializer(4))
            .map(ModuleInitializer(7))
            .filter(ModuleInitializer(8))
            .map(ContentSyncStep(this, 14))
    }

    fun observePack(id: String): Flowable<*> {
        val pack: Flowable<*> = packDataStore.observe(id)
            .switchMap(PackDetailsLoader(this, this, id, 1))
            .map(PackMapper(6, this))
            .distinctUntilChanged()
        // The second distinctUntilChanged compares mapped results again and adds nothing beyond
        // the first.
        return pack.distinctUntilChanged()
    }

    fun observePacksByIds(ids: List<String>): Flowable<*> {
        return packDataStore.observeByIds(ids)
            .map(ContentSyncStep(this, 9))
            .distinctUntilChanged()
    }

    fun observePackItemsByIds(ids: List<String>): Flowable<*> {
        return packDataStore.observeItemsByIds(ids)
            .map(ContentSyncStep(this, 10))
            .distinctUntilChanged()
    }

    // When not forced, the decision comes from the local and the stored content update dates
    fun loadPacks(force: Boolean): Single<*> {
        // True means packs are loaded now; a forced load skips reading both dates.
        val shouldLoad: Single<Boolean>
        if (force) {
            shouldLoad = Single.just(true)
        } else {
            // Each date source is read once, and the call errors if a source ends without
            // emitting.
            val localUpdate = localContentUpdateDataCache.observe().firstOrError()
            val storedUpdate = ContentUpdatePreferences.observe("content_updated_at").firstOrError()
            shouldLoad = Single.zip(localUpdate, storedUpdate, DefinitionLambda(12))
        }
        return shouldLoad
            .doOnSuccess(ContentSyncStep(this, 0))
            .flatMap(ContentSyncStep(this, 1))
    }
}
