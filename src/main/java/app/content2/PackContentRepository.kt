package app.content2

import app.author.AuthorDataStore
import app.graphql.ContentPointer
import app.pointer.PrileRaModel
import app.repository.PrileRaRepository as PrileRaDataStore
import app.content.scheduler.ContentScheduler
import app.contentinfo.ContentInfoService
import app.contentupdate.LastContentUpdateDataSource
import app.course2.ContentFetcher
import app.mapping5.DataMapper
import app.packscheduler.PackScheduler
import app.time.UpdateDateProvider
import app.prilera.PrileRaService
import app.util.optional.Optional2
import io.reactivex.rxjava3.core.Completable
import kotlinx.datetime.Clock
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import app.entity.PackEntity
import org.quasania.android.cache.pack.IsAllCoursesLoadedCacheImpl
import org.quasania.android.cache.pack.IsIntroPackCompletedCacheImpl
import org.quasania.android.cache.pack.LocalContentUpdateDateCacheImpl

class PackContentRepository(
    val packService: ContentFetcher,
    val contentInfoService: ContentInfoService,
    val prileRaService: PrileRaService,
    val lastContentUpdateDataSource: LastContentUpdateDataSource,
    val packDataStore: PackDataStore,
    val authorDataStore: AuthorDataStore,
    val prileRaDataStore: PrileRaDataStore,
    val introPackCompletedCache: IsIntroPackCompletedCacheImpl,
    val dataMapper: DataMapper<*, *>,
    val authorDetailsDataMapper: DataMapper<*, *>,
    val localContentUpdateDataCache: LocalContentUpdateDateCacheImpl,
    val packScheduler: PackScheduler,
    val contentScheduler: ContentScheduler,
    val isAllCoursesLoadedCache: IsAllCoursesLoadedCacheImpl
) {

    // Set when a content sync starts
    var isSyncing: Boolean = false

    fun syncContent(): Completable {
        // Set before any fetch is built; cleared once the sync ends either way.
        isSyncing = true
        val packs = packService.fetchContent().map { it as ContentDataModel }
        val contentInfo = contentInfoService.fetchContentInfo()
        val userContentPointers = prileRaService.fetchUserContentPointers()
        val contentUpdatedAt = lastContentUpdateDataSource.observe()
        val latestUpdate = UpdateDateProvider.instance.latest()
        // The stored content update date is read once; when it has no value yet, the latest update
        // date is used, and when that is null too, the result is Absent.
        val lastContentUpdate = contentUpdatedAt.first(
            if (latestUpdate != null) Optional2.Success(latestUpdate) else Optional2.Empty
        )
        // All four fetches must succeed before the data is combined; if any fails, the whole sync
        // fails without running the later steps.
        return Single.zip(packs, contentInfo, userContentPointers, lastContentUpdate, ::ContentData)
            // The fetched content is stored with the user's state of it, and all courses count as
            // loaded, before the content's update date is recorded.
            .flatMap { data ->
                packDataStore.updateContent(data.content, data.contentInfo)
                    .andThen(savePointers(data.userContentPointers))
                    .andThen(isAllCoursesLoadedCache.add(true))
                    .toSingleDefault(data)
            }
            // With no update date known, the sync's own time is recorded (AddItemCallable's fallback).
            .flatMapCompletable { data -> localContentUpdateDataCache.add((data.lastContentUpdate as Optional2<*>).getOrNull() ?: Clock.System.now()) }
            .doFinally { isSyncing = false }
    }

    // The user's content pointers (where each pack or playlist goes on, for up next) as the server holds them: they
    // replace the stored ones, so a pointer the server dropped leaves the device too.
    private fun savePointers(pointers: List<*>): Completable = prileRaDataStore.insertPointers(
        pointers.map {
            val pointer = it as ContentPointer
            PrileRaModel(pointer.parent_hash, pointer.hash, pointer.last_played_at, pointer.hide_from_up_next)
        }
    )

    fun reloadPacks(): Completable {
        return loadPacks(true).ignoreElement()
    }

    // Nothing is emitted until packs are stored; hidden packs are left out.
    fun observePacks(): Flowable<List<PackEntity>> {
        return packDataStore.observeAll()
            .filter { it.isNotEmpty() }
            .map { packs -> packs.filter { !it.isHidden } }
    }

    // The pack with its courses; Empty while no pack with that id is stored.
    fun observePack(id: String): Flowable<Optional2<ContentItem>> {
        return packDataStore.observeAllWithCourses()
            .map { packs -> packs.firstOrNull { it.id == id }?.let { Optional2.Success(it) } ?: Optional2.Empty }
            .distinctUntilChanged()
    }

    // As observePacks, each pack with its courses.
    fun observePacksWithCourses(): Flowable<List<ContentItem>> {
        return packDataStore.observeAllWithCourses()
            .filter { it.isNotEmpty() }
            .map { packs -> packs.filter { !it.isHidden } }
    }

    fun observePacksByIds(ids: List<String>): Flowable<List<PackEntity>> {
        return packDataStore.observeByIds(ids)
            .distinctUntilChanged()
    }

    fun observePackItemsByIds(ids: List<String>): Flowable<List<String>> {
        return packDataStore.observeItemsByIds(ids)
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
            val storedUpdate = lastContentUpdateDataSource.observe().firstOrError()
            // Loads when nothing was synced here yet, when the server announced no date, or when the
            // announced update is newer than the local one (the tree's DefinitionLambda 12).
            shouldLoad = Single.zip(localUpdate, storedUpdate) { local, stored ->
                val localDate = local.getOrNull() ?: return@zip true
                stored.getOrNull()?.let { localDate < it } ?: true
            }
        }
        return shouldLoad
            .flatMap { load -> if (load) syncContent().toSingleDefault(true) else Single.just(false) }
    }
}
