/*
 * Implements ItemRepository on top of a pack database DAO and a keyed flow cache, and hands
 * coroutine flows and suspend blocks to callers as RxJava Flowable, Single and Completable. At
 * construction it registers two cache entries: pack courses, and a combined view of packs with
 * their authors that buildPackView builds. Most read methods take that AllPacksWithAuthorsKey
 * entry, either through observeCourseSource or getOrRegister, and pass it through mapping flows
 * before asFlowable. The write methods run suspend blocks through rxCompletable, and markRead and
 * unmarkRead first read one value from loadLesson. The companion maps parts of a ContentDataModel
 * to entities, writes more-info rows, and walks the pack tree through children.
 */
package app.cache2

import app.author.AuthorDataModel
import app.cache.query.CourseSyncRepository
import app.cache.query.MappedPackFlow
import app.cache.query.PackIdsFunction
import app.collection.CollectionBaseDataModel
import app.content2.ContentDataModel
import app.content2.ContentItem
import app.content2.ItemRepository
import app.course3.CourseDataModel
import app.zenmetro.AllPacksWithAuthorsKey
import app.zenmetro.AuthorsForCoursesKey
import app.zenmetro.AuthorsForPacksKey
import app.zenmetro.MeditationCache
import app.zenmetro.PackCoursesKey
import app.entity.AuthorWithDetailsEntity
import app.entity.CollectionEntity
import app.entity.CourseEntity
import app.entity.CourseMoreInfoEntity
import app.entity.MomentEntity
import app.entity.PackMoreInfoEntity
import app.entity.PlaylistEntity
import app.entity.ProgramEntity
import app.entity.QuoteEntity
import app.entity.TagEntity
import app.favorites.SetFavoriteSuspend
import app.batch.FlowAdapter
import app.flow.FlowSource
import app.cache.query.IndexedFlow
import app.actions.ContentLambda
import app.mapping5.EntityMapper as EntityMapper2
import app.mapper7.AuthorEntityMapper
import app.mapper7.CollectionEntityMapper
import app.mapper7.ContentInfoMapper
import app.mapper7.CourseEntityMapper
import app.mapper7.PackEntityMapper
import app.mapper7.PlaylistEntityMapper
import app.mapper7.ProgramEntityMapper
import app.mapper7.QuoteEntityMapper
import app.mapper7.TagEntityMapper
import app.playlist2.PlaylistBaseData
import app.program.ProgramDataModel
import app.quote3.QuoteDataModel
import data.tag.TagDataModel
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.rx3.asFlowable
import kotlinx.coroutines.rx3.rxCompletable
import kotlinx.coroutines.rx3.rxSingle

class FlowListOperator(
    val packDao: CourseSyncRepository,
    val dbCache: MeditationCache,
    entityMapper: PackEntityMapper,
    courseEntityMapper: CourseEntityMapper,
    authorEntityMapper: AuthorEntityMapper,
    playlistEntityMapper: PlaylistEntityMapper,
    quoteEntityMapper: QuoteEntityMapper,
    collectionEntityMapper: CollectionEntityMapper,
    contentInfoMapper: ContentInfoMapper,
    tagEntityMapper: TagEntityMapper,
    programEntityMapper: ProgramEntityMapper,
) : ItemRepository {

    /**
     * The constructor's concrete mappers are stored as EntityMapper2 views. The companion helpers
     * call toModel on the typed ones, and entityMapper and contentInfoMapper are star-projected.
     */
    val entityMapper: EntityMapper2<*, *> = entityMapper
    val courseEntityMapper: EntityMapper2<CourseDataModel, CourseEntity> = courseEntityMapper
    val authorEntityMapper: EntityMapper2<AuthorDataModel, AuthorWithDetailsEntity> = authorEntityMapper
    val playlistEntityMapper: EntityMapper2<PlaylistBaseData, PlaylistEntity> = playlistEntityMapper
    val quoteEntityMapper: EntityMapper2<QuoteDataModel, QuoteEntity> = quoteEntityMapper
    val collectionEntityMapper: EntityMapper2<CollectionBaseDataModel, CollectionEntity> = collectionEntityMapper
    val contentInfoMapper: EntityMapper2<*, *> = contentInfoMapper
    val tagEntityMapper: EntityMapper2<TagDataModel, TagEntity> = tagEntityMapper
    val programEntityMapper: EntityMapper2<ProgramDataModel, ProgramEntity> = programEntityMapper

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so this block has to
     * stay below the mapper fields: buildPackView reads entityMapper while it builds its flows.
     * The methods that go through observeCourseSource depend on this registration, because they
     * use dbCache.observe rather than getOrRegister.
     */
    init { registerCaches() }

    override fun refreshCache(): Completable = rxCompletable(
        EmptyCoroutineContext, PackCacheTask(this, null, 0)
    )

    override fun filterItems(ids: List<String>): Flowable<Any?> {
        val source = MappedPackFlow(observeCourseSource(), 18)
        return FlowAdapter(source, ids, 18).distinctUntilChanged().asFlowable()
    }

    override fun setFavorite(id: String, isFavorite: Boolean): Completable = rxCompletable(
        EmptyCoroutineContext, SetFavoriteSuspend(this, id, isFavorite, null, 3)
    )

    override fun removeItem(id: String): Completable = rxCompletable(
        EmptyCoroutineContext, SuspendedItemLoader(this, id, null, 1)
    )

    override fun reorderItems(content: ContentDataModel, contentInfo: List<ContentItem>): Completable = rxCompletable(
        EmptyCoroutineContext, ContentSaveBlock(this, content, contentInfo, null)
    )

    override fun updateItems(ids: List<String>): Flowable<Any?> =
        PackFlow(observeCourseSource(), this, ids, 2).asFlowable()

    override fun addItems(content: ContentDataModel, contentInfo: List<ContentItem>): Completable = rxCompletable(
        EmptyCoroutineContext, ContentSaveBlock(content, this, contentInfo, null)
    )

    override fun clearCache(): Completable = rxCompletable(
        EmptyCoroutineContext, PackCacheTask(this, null, 1)
    )

    /**
     * firstOrError takes the current lookup and then unsubscribes, so one change is applied to one
     * snapshot. If loadLesson completes without emitting, the Completable fails with
     * NoSuchElementException.
     */
    override fun markRead(hash: String): Completable =
        loadLesson(hash)
            .firstOrError()
            .flatMapCompletable(RxFunctionAdapter(PackUpdateFunction(this, 0), 17))

    override fun findItem(hash: String): Single<Any?> = rxSingle(
        EmptyCoroutineContext, SuspendedItemLoader(this, hash, null, 0)
    )

    override fun saveItems(ids: ArrayList<String>): Flowable<List<ContentItem>> {
        // An empty id list returns one empty list and completes without subscribing to the cache.
        if (ids.isEmpty()) return Flowable.just(emptyList())
        // Each cache emission passes through the four maps in order. distinctUntilChanged then
        // drops a result that equals the previous one, so an unrelated pack change that gives the
        // same list reaches no subscriber.
        return MappedPackFlow(observeCourseSource(), 20).asFlowable()
            .map(RxFunctionAdapter(PackIdsFunction(15, this, ids), 13))
            .map(RxFunctionAdapter(PackMapper(this, 10), 14))
            .map(RxFunctionAdapter(ContentLambda(this, ids, 3), 15))
            .map(RxFunctionAdapter(PackMapper(11), 16))
            .distinctUntilChanged()
    }

    /**
     * buildPackView() is evaluated as an argument on every call, even when the key is already
     * registered. A new view flow is built each time, and dbCache decides whether to use it.
     */
    override fun observeErrors(): Flowable<Any?> =
        MappedPackFlow(dbCache.getOrRegister(AllPacksWithAuthorsKey, buildPackView()), 19).asFlowable()

    override fun observeItemsByIds(ids: List<String>): Flowable<Any?> {
        // As in saveItems, empty ids give an immediate empty list and skip the cache entirely.
        if (ids.isEmpty()) return Flowable.just(emptyList<Any>())
        val source = MappedPackFlow(observeCourseSource(), 15)
        return FlowAdapter(source, ids, 16).distinctUntilChanged().asFlowable()
    }

    override fun loadLesson(id: String): Flowable<Any?> =
        dbCache.getOrRegister(AllPacksWithAuthorsKey, buildPackView())
            .asFlowable()
            .map(RxFunctionAdapter(PackLookup(id, this), 19))
            .distinctUntilChanged()

    override fun refreshAll(): Flowable<Any?> =
        MappedPackFlow(observeCourseSource(), 16).asFlowable()

    override fun registerCaches() {
        dbCache.register(PackCoursesKey, observePackCourses())
        dbCache.registerShared(AllPacksWithAuthorsKey, buildPackView())
    }

    override fun deleteItem(id: String): Completable = rxCompletable(
        EmptyCoroutineContext, SuspendedItemLoader(this, id, null, 2)
    )

    /**
     * distinctUntilChanged suppresses consecutive equal DAO results, so writes that leave pack
     * courses unchanged cause no downstream work.
     */
    fun observePackCourses(): Flow<Any?> = packDao.getPackCourses().distinctUntilChanged()

    // Packs mapped from the database view, combined with the cached authors of packs and courses.
    fun buildPackView(): Flow<List<ContentItem>> {
        // Both author streams come from cache entries, so the pack view updates when either author
        // entry emits, not only when the DAO changes.
        val authorsForPacks = IndexedFlow(dbCache.observe(AuthorsForPacksKey), 6)
        val authorsForCourses = IndexedFlow(dbCache.observe(AuthorsForCoursesKey), 7)
        // Identical DAO emissions are dropped here, before the mapping steps, so equal pack rows
        // are not mapped again.
        val packs = packDao.getPacksWithCourses().distinctUntilChanged()
        val mappedPacks = FlowAdapter(packs, entityMapper, 14)
        val packViews = FlowAdapter(mappedPacks, this, 15)
        val packSource = FlowSource(7, FlowSource(8, packViews))
        // combine waits until all three sources have emitted once, then calls PackCombineBlock
        // with the latest value of each every time any one of them emits.
        return combine(authorsForPacks, authorsForCourses, packSource, PackCombineBlock(this, null, 2))
    }

    /**
     * This reads the entry registered in registerCaches, so it must not run before init has
     * completed.
     */
    fun observeCourseSource(): Flow<Any?> =
        dbCache.observe(AllPacksWithAuthorsKey).distinctUntilChanged()

    override fun loadCourse(id: String): Flowable<Any?> =
        dbCache.getOrRegister(AllPacksWithAuthorsKey, buildPackView())
            .asFlowable()
            .map(RxFunctionAdapter(PackLookup(this, id), 12))
            .distinctUntilChanged()

    override fun unmarkRead(id: String): Completable =
        loadLesson(id)
            .firstOrError()
            .flatMapCompletable(RxFunctionAdapter(PackUpdateFunction(this, 1), 18))

    /**
     * Only changes to the single item for id are emitted, since repeated equal values are
     * filtered.
     */
    override fun observeItemById(id: String): Flowable<ContentItem?> =
        PackIdFlow(observeCourseSource(), id, 1).distinctUntilChanged().asFlowable()

    override fun observeItems(): Flowable<List<ContentItem>> =
        MappedPackFlow(dbCache.getOrRegister(AllPacksWithAuthorsKey, buildPackView()), 21).asFlowable()

    override fun observeLoading(): Flowable<Any?> {
        val source = MappedPackFlow(observeCourseSource(), 17)
        return FlowAdapter(source, this, 17).asFlowable()
    }

    companion object {
        @JvmStatic
        suspend fun updateCourseMoreInfo(operator: FlowListOperator, packs: List<ContentItem>) {
            // Only the courses of top-level packs are read, not those of children. Null or blank
            // moreInfo is skipped, so packs whose courses have moreInfo "x" and " " yield one
            // entity with "x". The empty-string fallback never applies after the filter, and an
            // empty list is still passed to the DAO.
            val infos = packs.flatMap { it.courses }
                .filter { !it.moreInfo.isNullOrBlank() }
                .map { CourseMoreInfoEntity(it.id, it.moreInfo ?: "") }
            operator.packDao.insertCourseMoreInfo(infos)
        }

        @JvmStatic
        suspend fun updatePackMoreInfo(operator: FlowListOperator, packs: List<ContentItem>) {
            // As with courses, only top-level packs are checked, and packs with null or blank
            // moreInfo produce no row.
            val infos = packs
                .filter { !it.moreInfo.isNullOrBlank() }
                .map { PackMoreInfoEntity(it.id, it.moreInfo) }
            operator.packDao.insertPackMoreInfo(infos)
        }

        @JvmStatic
        fun mapAuthors(operator: FlowListOperator, content: ContentDataModel): ArrayList<AuthorWithDetailsEntity> =
            content.authors.mapNotNullTo(ArrayList()) { author -> operator.authorEntityMapper.toModel(author) }

        // Picks a random course only when the database has none stored yet.
        @JvmStatic
        suspend fun pickRandomCourse(operator: FlowListOperator, content: ContentDataModel): CourseEntity? {
            // The check is a suspend DAO read. A course qualifies only with non-null media and a
            // non-null artwork URL, and only if its mapper result is not null. null is returned
            // when nothing qualifies.
            if (operator.packDao.findStoredCourse() == null) {
                val courses = content.courses
                    .filter { it.media != null && it.artwork.url != null }
                    .mapNotNull { operator.courseEntityMapper.toModel(it) }
                if (courses.isNotEmpty()) {
                    return courses.random()
                }
            }
            return null
        }

        @JvmStatic
        fun mapCollections(operator: FlowListOperator, content: ContentDataModel): ArrayList<CollectionEntity> =
            content.collections.mapNotNullTo(ArrayList()) { collection -> operator.collectionEntityMapper.toModel(collection) }

        @JvmStatic
        fun mapCourses(operator: FlowListOperator, content: ContentDataModel): ArrayList<CourseEntity> {
            // Courses, extra courses and the courses of top-level packs are concatenated without
            // deduplication, so a course in two of these lists gives two entities. Courses that
            // map to null are dropped.
            val courses = content.courses + content.extraCourses
            return (courses + content.packs.flatMap { it.courses })
                .mapNotNullTo(ArrayList()) { course -> operator.courseEntityMapper.toModel(course) }
        }

        @JvmStatic
        fun mapCoursePairs(operator: FlowListOperator, content: ContentDataModel): ArrayList<Pair<CourseEntity, MomentEntity>> =
            content.moments.mapNotNullTo(ArrayList()) { moment ->
                operator.courseEntityMapper.toModel(moment.course)?.let { course ->
                    Pair(course, MomentEntity(moment.course.id, moment.info))
                }
            }

        @JvmStatic
        fun mapPlaylists(operator: FlowListOperator, content: ContentDataModel): ArrayList<PlaylistEntity> =
            content.playlists.mapNotNullTo(ArrayList()) { playlist -> operator.playlistEntityMapper.toModel(playlist) }

        @JvmStatic
        fun mapPrograms(operator: FlowListOperator, content: ContentDataModel): ArrayList<ProgramEntity> =
            content.programs.mapNotNullTo(ArrayList()) { program -> operator.programEntityMapper.toModel(program) }

        @JvmStatic
        fun mapQuotes(operator: FlowListOperator, content: ContentDataModel): ArrayList<QuoteEntity> =
            content.quotes.mapNotNullTo(ArrayList()) { quote -> operator.quoteEntityMapper.toModel(quote) }

        @JvmStatic
        fun mapTags(operator: FlowListOperator, content: ContentDataModel): ArrayList<TagEntity> =
            content.tags.mapNotNullTo(ArrayList()) { tag -> operator.tagEntityMapper.toModel(tag) }

        // Maps every pack of the tree, level by level.
        @JvmStatic
        fun mapTree(transform: (ContentItem) -> Any?, items: List<ContentItem>): List<Any?> {
            // The empty check ends the recursion. Roots A and B, with A having child A1, give
            // transform(A), transform(B), transform(A1), and the recursion depth equals the tree
            // depth.
            if (items.isEmpty()) return emptyList()
            val mapped = items.map(transform)
            return mapped + mapTree(transform, items.flatMap { it.children })
        }

        // Keeps matching packs and filters their children the same way.
        @JvmStatic
        fun filterTree(items: List<ContentItem>, predicate: PackMapper): List<ContentItem> {
            // A pack that fails the predicate takes its whole subtree with it, even descendants
            // that would match. The predicate's result is cast to Boolean, so any other result
            // throws ClassCastException.
            if (items.isEmpty()) return emptyList()
            return items
                .filter { predicate.invoke(it) as Boolean }
                .map { pack -> pack.copy(children = filterTree(pack.children, predicate)) }
        }

        // Returns the first match on the shallowest level that has one.
        @JvmStatic
        fun findFirstInTree(predicate: (ContentItem) -> Boolean, items: List<ContentItem>): List<ContentItem> {
            // The result holds zero or one item. With roots A and B not matching and children A1
            // and B1 both matching, the result is A1.
            if (items.isEmpty()) return emptyList()
            val match = items.firstOrNull { predicate(it) }
            if (match != null) return listOf(match)
            return findFirstInTree(predicate, items.flatMap { it.children })
        }

        @JvmStatic
        fun remapPacks(pack: ContentItem, authorsById: LinkedHashMap<String, List<AuthorDataModel>>): ContentItem {
            // authorsById holds both pack ids and course ids. Each course gets its pack's authors
            // as packAuthors plus its own authors found by course id, and a missing id gives an
            // empty list. Children recurse with their own pack id.
            val packAuthors = authorsById[pack.id] ?: emptyList()
            val courses = pack.courses.map { course ->
                course.copy(packAuthors = packAuthors, authors = authorsById[course.id] ?: emptyList())
            }
            val children = pack.children.map { child -> remapPacks(child, authorsById) }
            return pack.copy(courses = courses, children = children, authors = packAuthors)
        }

        @JvmStatic
        fun collectMatching(items: List<ContentItem>, predicate: ContentLambda): List<ContentItem> {
            if (items.isEmpty()) return emptyList()
            // Unlike filterTree, the children of packs that do not match are still searched. With
            // root A not matching and its child A1 matching, the result is A1. Matches come out
            // level by level.
            val matching = items.filter { predicate.invoke(it) as Boolean }
            return matching + collectMatching(items.flatMap { it.children }, predicate)
        }

        // Packs without their own image take the one of their parent.
        @JvmStatic
        fun inheritFromParent(pack: ContentItem, packsById: Map<String?, ContentItem>): ContentItem {
            // The map's keys are nullable, so takeIf keeps a null parentId from finding an entry
            // stored under the null key.
            val parent = packsById[pack.parentId]?.takeIf { pack.parentId != null }
            val updated = pack.copy(imageUrl = pack.imageUrl ?: parent?.imageUrl)
            // The updated pack is put into a copy of the map, so its children find their parent
            // with the inherited image. With root R at image "r" and child C and grandchild G
            // without images, both C and G get "r", and the caller's map stays unchanged.
            val knownPacks = packsById.toMutableMap()
            knownPacks[pack.id] = updated
            return updated.copy(children = updated.children.map { child -> inheritFromParent(child, knownPacks) })
        }
    }
}
