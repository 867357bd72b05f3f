/*
 * Keeps a tree of packs, each holding courses and child packs, in the database and exposes it as
 * RxJava streams. observePackCombined reads flat pack rows from PackDao, links them into a tree by
 * parentId, lets untitled packs take their parent's title and joins in pack and course authors
 * from two dbCache keys. reset registers that stream under AllPacksWithAuthorsKey, and most read
 * methods observe that key and walk the tree with the companion helpers. Writes go the other way:
 * addItems and reorderItems turn a ContentDataModel into entity lists through the mappers and pass
 * them to PackDao in one call on the io scheduler.
 */
package app.cache2

import app.author.AuthorEntity as AuthorDataModel
import dao.PackDao
import app.comparator.RecentCourseComparator
import app.content2.ContentDataModel
import app.content.info.UserContentInfoDataModel as ContentInfo
import app.content2.ContentItem
import app.content2.ItemRepository
import app.course3.CourseDataModel
import app.zenmetro.AllPacksWithAuthorsKey
import app.zenmetro.AuthorsForCoursesKey
import app.zenmetro.AuthorsForPacksKey
import app.zenmetro.MeditationStore as DbCache
import app.zenmetro.PackCoursesKey
import app.entity.AuthorPackEntity
import app.entity.AuthorWithDetailsEntity
import app.entity.CollectionEntity
import app.entity.ContentInfoEntity
import app.entity.CourseEntity
import app.entity.CourseMoreInfoEntity
import app.entity.MomentEntity as DailyEntity
import app.entity.PackEntity
import app.entity.PackViewEntity
import app.entity.PlaylistEntity
import app.entity.TagEntity
import app.entity.PackMoreInfoEntity
import app.mapper7.CollectionMapper
import app.mapper7.CollectionMapper2
import app.mapper7.CourseMapper
import app.mapper7.CourseViewMapper2
import app.mapper7.ListMapper
import app.mapper7.PlaylistMapper
import app.mapper7.ProgramEntityMapper
import app.mapper7.ProfileMapper
import app.mapper7.SessionMapper
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function3
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Each mapper converts one kind of content between model and entity form; packDao reads and writes
 * rows, and dbCache holds the combined stream under its keys.
 */
class PackRepository(
    private val packDao: PackDao,
    private val dbCache: DbCache,
    private val entityMapper: CourseMapper,
    private val courseEntityMapper: CourseViewMapper2,
    private val authorEntityMapper: SessionMapper,
    private val playlistEntityMapper: PlaylistMapper,
    private val quoteEntityMapper: CollectionMapper2,
    private val collectionEntityMapper: CollectionMapper,
    private val contentInfoMapper: ListMapper,
    private val tagEntityMapper: ProfileMapper,
    private val programEntityMapper: ProgramEntityMapper
) : ItemRepository {

    /**
     * Runs reset at construction, so streams are registered under PackCoursesKey and
     * AllPacksWithAuthorsKey before any method here observes those keys.
     */
    init {
        reset()
    }

    /**
     * Emits every node of the tree, roots first and then each deeper level, from the stored stream
     * or, as the fallback, from a freshly built combined stream.
     */
    override fun observeItems(): Flowable<List<ContentItem>> =
        (dbCache.getListOrDefault(AllPacksWithAuthorsKey.INSTANCE, observePackCombined()) as Flowable<List<ContentItem>>)
            .map { packs -> flatten({ it }, packs) }

    /**
     * Empty emissions are skipped; otherwise the courses of every node are joined in level order,
     * e.g. root a with courses [c1] and child b with [c2] gives [c1, c2].
     */
    override fun observeLoading(): Flowable<List<CourseDataModel>> =
        (dbCache.observeKey(AllPacksWithAuthorsKey.INSTANCE) as Flowable<List<ContentItem>>)
            .filter { it.isNotEmpty() }
            .map { packs -> flatten({ it.courses }, packs).flatten() }

    // ── Favorites ─────────────────────────────────────────────────────────────────
    override fun setFavorite(id: String, isFav: Boolean): Completable =
        Completable.fromAction { packDao.setFavorite(id, isFav) }
            .subscribeOn(Schedulers.io())

    /**
     * Emits a one-element list with the shallowest node whose id matches, or an empty list, and
     * emits again only when that result changes.
     */
    override fun observeItemById(id: String): Flowable<List<ContentItem>> =
        (dbCache.observeKey(AllPacksWithAuthorsKey.INSTANCE) as Flowable<List<ContentItem>>)
            .map { packs -> findInTree({ it.id == id }, packs) }
            .distinctUntilChanged()

    // ── Queries ───────────────────────────────────────────────────────────────────
    override fun saveItems(ids: ArrayList<String>): Flowable<List<ContentItem>> {
        // An empty id list gives one empty list and completes, without reading dbCache.
        if (ids.isEmpty()) return Flowable.just(emptyList())
        // The result follows the order of ids: ids [b, a] over root a with child b collects [a, b]
        // and sorts to [b, a]. sortedBy is stable, so when an id sits at two levels, distinctBy
        // keeps the shallower node. With an empty map a matched node keeps the title it already
        // has.
        return (dbCache.observeKey(AllPacksWithAuthorsKey.INSTANCE) as Flowable<List<ContentItem>>)
            .filter { it.isNotEmpty() }
            .switchMap { packs -> Flowable.just(filterFlattened(packs) { it.id in ids }) }
            .map { packs -> packs.map { inheritParentName(it, emptyMap()) } }
            .map { packs -> packs.sortedBy { ids.indexOf(it.id) } }
            .map { packs -> packs.distinctBy { it.id } }
            .distinctUntilChanged()
    }

    /**
     * Collects the leaves, nodes with no children, from every level of the tree.
     */
    override fun observeErrors(): Flowable<List<ContentItem>> =
        (dbCache.getListOrDefault(AllPacksWithAuthorsKey.INSTANCE, observePackCombined()) as Flowable<List<ContentItem>>)
            .map { packs -> filterFlattened(packs) { it.children.isEmpty() } }

    override fun observeFiltered(ids: List<String>): Flowable<List<ContentItem>> {
        // Same empty-ids short cut as saveItems.
        if (ids.isEmpty()) return Flowable.just(emptyList())
        // Matches come back in level order, not in the order of ids, and a node repeated across
        // levels is kept each time.
        return (dbCache.observeKey(AllPacksWithAuthorsKey.INSTANCE) as Flowable<List<ContentItem>>)
            .filter { it.isNotEmpty() }
            .map { packs -> filterFlattened(packs) { it.id in ids } }
            .distinctUntilChanged()
    }

    /**
     * Only root ids are listed; child packs are not included.
     */
    override fun refreshAll(): Flowable<List<String>> =
        (dbCache.observeKey(AllPacksWithAuthorsKey.INSTANCE) as Flowable<List<ContentItem>>)
            .map { packs -> packs.map { it.id } }
            .distinctUntilChanged()

    /**
     * PackDao stream of pack courses that reset registers under PackCoursesKey.
     */
    fun observePackCourses() =
        packDao.observePackCourses()
            .distinctUntilChanged()
            .subscribeOn(Schedulers.io())

    /**
     * Builds the full tree stream; every call returns a new chain.
     */
    fun observePackCombined(): Flowable<List<ContentItem>> {
        // Both author streams come from dbCache and map an id to its list of authors.
        val packAuthors = (dbCache.observeKey(AuthorsForPacksKey.INSTANCE) as Flowable<Map<String, List<AuthorDataModel>>>)
        val courseAuthors = (dbCache.observeKey(AuthorsForCoursesKey.INSTANCE) as Flowable<Map<String, List<AuthorDataModel>>>)
        // Rows become ContentItems, are linked into a tree and get inherited titles before authors
        // are added, so the combiner only sees roots.
        val packs = packDao.observePacksWithCourses()
            .distinctUntilChanged()
            .map { rows -> rows.map { entityMapper.toModel(it) as ContentItem } }
            .map(::flattenTree)
            .map { roots -> roots.map { inheritParentName(it, emptyMap()) } }
            .subscribeOn(Schedulers.io())
        // combineLatest emits only after all three sources have emitted once. Each source passes
        // empty lists through, so an empty author map or an empty pack list still emits.
        return Flowable.combineLatest(
            packAuthors,
            courseAuthors,
            packs,
            Function3 { authorsByPack, authorsByCourse, roots ->
                // Pack and course authors share one lookup keyed by id
                val authors = LinkedHashMap<String, List<AuthorDataModel>>(authorsByPack)
                // Added after the pack map, so when an id has entries in both maps the course
                // entry wins.
                authors.putAll(authorsByCourse)
                // Each root and its whole subtree get their authors by id; ids with no entry get
                // empty lists.
                roots.map { withAuthors(it, authors) }
            }
        )
    }

    // Builds the pack tree from the flat list of packs
    private fun flattenTree(packs: List<ContentItem>): List<ContentItem> {
        // Example: a with no parent, and b and c with parent a, give byParent {null: [a], a: [b,
        // c]} and one root a holding b and c.
        val byParent = packs.groupBy { it.parentId }
        fun attach(pack: ContentItem): ContentItem =
            pack.copy(children = byParent[pack.id].orEmpty().map { attach(it) })
        // Only nodes with a null parentId start the walk, so nodes whose parentId names no present
        // pack, or that form a loop, are never reached and drop out.
        return byParent[null].orEmpty().map { attach(it) }
    }

    fun saveCourseMoreInfo(packs: List<ContentItem>) {
        // Takes the courses of every node, not just the roots, that have a non-blank summary.
        val moreInfo = flatten({ it }, packs).flatMap { it.courses }
            .filter { !it.summary.isNullOrBlank() }
            .map { CourseMoreInfoEntity(it.id, it.summary ?: "") }
        // The list can be empty; it is still passed to the DAO.
        packDao.insertCourseMoreInfo(moreInfo)
    }

    fun savePackMoreInfo(packs: List<ContentItem>) {
        // Every node with non-blank moreInfo becomes one row keyed by its id.
        val moreInfo = flatten({ it }, packs)
            .filter { !it.moreInfo.isNullOrBlank() }
            .map { PackMoreInfoEntity(it.id, it.moreInfo ?: "") }
        packDao.insertPackMoreInfo(moreInfo)
    }

    /**
     * Authors the mapper returns null for are dropped.
     */
    fun toAuthors(content: ContentDataModel) =
        content.authors.mapNotNull { authorEntityMapper.mapToEntity(it) as AuthorWithDetailsEntity? }

    // Each pack's authors in their order, with their roles
    fun toPackAuthors(content: ContentDataModel) =
        flatten({ it }, content.packs).flatMap { pack ->
            pack.authors.mapIndexed { position, author -> AuthorPackEntity(author.authorId, pack.id, author.type.id, position) }
        }

    // Only picked while no primary course is stored yet
    fun toPrimaryCourse(content: ContentDataModel): CourseEntity? {
        // Reads the DAO first, so an already stored primary course stops any new pick.
        if (packDao.findPrimaryCourse() == null) {
            // Candidates come from dailies, playlist courses and the courses of top-level packs
            // only; unlike toCourses, courses of nested packs are not considered.
            val courses = (content.dailies + content.playlistCourses + content.packs.flatMap { it.courses })
                .filter { it.lastTimeListenedAt != null && it.updatedAt != null }
                .map { courseEntityMapper.toEntity(it) }
            if (courses.isNotEmpty()) {
                // Picks the course RecentCourseComparator ranks highest among those with both
                // timestamps set.
                return courses.maxWith(RecentCourseComparator)
            }
        }
        // Null when a primary course is stored or no course has both timestamps.
        return null
    }

    /**
     * Collections the mapper returns null for are left out.
     */
    fun toCollections(content: ContentDataModel) =
        content.collections.mapNotNull { collectionEntityMapper.mapToEntity(it) as CollectionEntity? }

    /**
     * Registers fresh chains under both keys; called from init and from clearCache.
     */
    override fun reset() {
        val packCourses = observePackCourses()
        dbCache.cacheList(PackCoursesKey.INSTANCE, packCourses)
        dbCache.replaceList(AllPacksWithAuthorsKey.INSTANCE, observePackCombined())
    }

    /**
     * Courses of dailies, then playlist, then every pack node; a course found in more than one
     * source appears once per source.
     */
    fun toCourses(content: ContentDataModel) =
        (content.dailies + content.playlistCourses + flatten({ it.courses }, content.packs).flatten())
            .map { courseEntityMapper.toEntity(it) }

    // Every pack of the tree as its row, with its course ids in pack order
    fun toPacks(content: ContentDataModel) =
        flatten({ it }, content.packs).map { PackEntity(entityMapper.toEntity(it) as PackViewEntity) }

    /**
     * Each moment yields its course entity paired with a daily row keyed by that course's id and
     * its scheduled date.
     */
    fun toDailies(content: ContentDataModel) =
        content.moments.map { daily ->
            // Every DailyEntity goes with its course entity.
            Pair(courseEntityMapper.toEntity(daily.course), DailyEntity(daily.course.id, daily.scheduledDate))
        }

    /**
     * Playlists the mapper returns null for are left out.
     */
    fun toPlaylists(content: ContentDataModel) =
        content.playlist.mapNotNull { playlistEntityMapper.mapToEntity(it) as PlaylistEntity? }

    fun toPrograms(content: ContentDataModel) =
        content.programs.map { programEntityMapper.toEntity(it) }

    fun toQuotes(content: ContentDataModel) =
        content.quotes.map { quoteEntityMapper.toEntity(it) }

    /**
     * Tags the mapper returns null for are left out.
     */
    fun toTags(content: ContentDataModel) =
        content.tags.mapNotNull { tagEntityMapper.mapToEntity(it) as TagEntity? }

    // ── Misc ──────────────────────────────────────────────────────────────────────
    override fun clearCache(): Completable =
        Completable.fromAction { reset() }
            .subscribeOn(Schedulers.io())

    // ── Remove / delete ───────────────────────────────────────────────────────────
    override fun removeItem(id: String): Completable =
        packDao.deleteAuthorsById(id)
            .subscribeOn(Schedulers.io())

    /**
     * A node that fails the predicate drops with its whole subtree: ids [b] over root a with child
     * b gives an empty list.
     */
    override fun updateItems(ids: List<String>): Flowable<List<ContentItem>> =
        (dbCache.observeKey(AllPacksWithAuthorsKey.INSTANCE) as Flowable<List<ContentItem>>)
            .map { packs -> filterTree(packs) { it.id in ids } }

    // ── Insert / update ───────────────────────────────────────────────────────────
    override fun addItems(content: ContentDataModel, contentInfo: List<ContentInfo>): Completable =
        Completable.fromAction {
            // Both more-info writes run before the main insert, inside the same action on the io
            // scheduler.
            saveCourseMoreInfo(content.packs)
            savePackMoreInfo(content.packs)
            // Arguments are evaluated in the order written, so toPrimaryCourse queries the DAO
            // before insertContent stores anything.
            packDao.insertContent(
                packs = toPacks(content),
                authors = toAuthors(content),
                packAuthors = toPackAuthors(content),
                primaryCourse = toPrimaryCourse(content),
                collections = toCollections(content),
                courses = toCourses(content),
                dailies = toDailies(content),
                playlists = toPlaylists(content),
                programs = toPrograms(content),
                quotes = toQuotes(content),
                tags = toTags(content),
                contentInfo = contentInfoMapper.toEntity(contentInfo) as ContentInfoEntity
            )
        }.subscribeOn(Schedulers.io())

    /**
     * Same steps as addItems, but the entities go to replaceContent.
     */
    override fun reorderItems(content: ContentDataModel, contentInfo: List<ContentInfo>): Completable =
        Completable.fromAction {
            saveCourseMoreInfo(content.packs)
            savePackMoreInfo(content.packs)
            packDao.replaceContent(
                packs = toPacks(content),
                authors = toAuthors(content),
                packAuthors = toPackAuthors(content),
                primaryCourse = toPrimaryCourse(content),
                collections = toCollections(content),
                courses = toCourses(content),
                dailies = toDailies(content),
                playlists = toPlaylists(content),
                programs = toPrograms(content),
                quotes = toQuotes(content),
                tags = toTags(content),
                contentInfo = contentInfoMapper.toEntity(contentInfo) as ContentInfoEntity
            )
        }.subscribeOn(Schedulers.io())

    override fun deleteItem(id: String): Completable =
        packDao.deleteCourseById(id)
            .subscribeOn(Schedulers.io())

    /**
     * Per tree emission, the first course with that id in level order is emitted; when none
     * matches, that emission yields nothing and the stream waits for the next tree.
     */
    override fun loadCourse(id: String): Flowable<CourseDataModel> =
        (dbCache.getListOrDefault(AllPacksWithAuthorsKey.INSTANCE, observePackCombined()) as Flowable<List<ContentItem>>)
            .switchMap { packs ->
                Flowable.fromIterable(
                    flatten({ it.courses }, packs).flatten().filter { it.id == id }.take(1)
                )
            }
            .distinctUntilChanged()

    /**
     * Emits the shallowest node with that id; a tree without a match emits nothing.
     */
    override fun loadLesson(id: String): Flowable<ContentItem> =
        (dbCache.getListOrDefault(AllPacksWithAuthorsKey.INSTANCE, observePackCombined()) as Flowable<List<ContentItem>>)
            .switchMap { packs -> Flowable.fromIterable(findInTree({ it.id == id }, packs)) }
            .distinctUntilChanged()

    // ── Filters ───────────────────────────────────────────────────────────────────
    override fun filterItems(ids: List<String>): Flowable<List<ContentItem>> =
        (dbCache.observeKey(AllPacksWithAuthorsKey.INSTANCE) as Flowable<List<ContentItem>>)
            .filter { it.isNotEmpty() }
            .map { packs -> filterFlattened(packs) { it.parentId in ids } }
            .distinctUntilChanged()

    /**
     * True when the DAO returns at least one pack for that hash.
     */
    override fun findItem(hash: String): Single<Boolean> =
        packDao.getPacksByHash(hash)
            .map { it.isNotEmpty() }
            .subscribeOn(Schedulers.io())

    // ── Mark read ─────────────────────────────────────────────────────────────────
    override fun markRead(hash: String): Completable =
        loadLesson(hash).firstOrError()
            .flatMapCompletable { pack -> packDao.setRead(pack.id, true) }
            .subscribeOn(Schedulers.io())

    /**
     * The argument is matched against node ids; if the lookup stream ends with no match,
     * firstOrError fails with NoSuchElementException and setRead is never called.
     */
    override fun unmarkRead(id: String): Completable =
        loadLesson(id).firstOrError()
            .flatMapCompletable { pack -> packDao.setRead(pack.id, false) }
            .subscribeOn(Schedulers.io())

    /**
     * Returns the DAO Completable as is, with no scheduler applied here.
     */
    override fun getTitle(): Completable = packDao.deleteAll()

    companion object {

        // Maps every node of the tree, level by level
        @JvmStatic
        fun <T> flatten(function: (ContentItem) -> T, packs: List<ContentItem>): List<T> {
            // Example: roots [a, b], where a holds c and b holds d, give [f(a), f(b), f(c), f(d)];
            // the recursion makes one call per level.
            if (packs.isEmpty()) {
                return emptyList()
            }
            val mapped = packs.map(function)
            val children = ArrayList<ContentItem>()
            for (pack in packs) {
                children.addAll(pack.children)
            }
            return mapped + flatten(function, children)
        }

        // Keeps matching nodes and filters their children the same way
        @JvmStatic
        fun filterTree(packs: List<ContentItem>, predicate: (ContentItem) -> Boolean): List<ContentItem> {
            // A node that fails the predicate is dropped together with all its descendants, even
            // those that would match.
            if (packs.isEmpty()) {
                return emptyList()
            }
            return packs.filter(predicate)
                .map { it.copy(children = filterTree(it.children, predicate)) }
        }

        // Searches level by level; the first match is returned as a single-element list
        @JvmStatic
        fun findInTree(predicate: (ContentItem) -> Boolean, packs: List<ContentItem>): List<ContentItem> {
            if (packs.isEmpty()) {
                return emptyList()
            }
            // Within a level the first match in list order wins; deeper levels are searched only
            // when this level has none.
            val found = packs.firstOrNull(predicate)
            if (found != null) {
                return listOf(found)
            }
            val children = ArrayList<ContentItem>()
            for (pack in packs) {
                children.addAll(pack.children)
            }
            return findInTree(predicate, children)
        }

        // Gives a pack its own author list and passes that list to each of its courses as
        // packAuthors, while each course also gets the authors under its own id; children are
        // handled the same way recursively.
        @JvmStatic
        fun withAuthors(pack: ContentItem, authors: LinkedHashMap<String, List<AuthorDataModel>>): ContentItem {
            val packAuthors = authors[pack.id] ?: emptyList()
            val courses = pack.courses.map { course ->
                course.copy(packAuthors = packAuthors, authors = authors[course.id] ?: emptyList())
            }
            val children = pack.children.map { withAuthors(it, authors) }
            return pack.copy(courses = courses, children = children, authors = packAuthors)
        }

        // Collects matching nodes from every level of the tree
        @JvmStatic
        fun filterFlattened(packs: List<ContentItem>, predicate: (ContentItem) -> Boolean): List<ContentItem> {
            if (packs.isEmpty()) {
                return emptyList()
            }
            // Matches of this level come before deeper ones: roots [a, b], a holding c, with a
            // predicate keeping a and c, give [a, c].
            val matching = packs.filter(predicate)
            val children = ArrayList<ContentItem>()
            for (pack in packs) {
                children.addAll(pack.children)
            }
            return matching + filterFlattened(children, predicate)
        }

        // A pack without a name takes the name of its parent
        @JvmStatic
        fun inheritParentName(pack: ContentItem, parents: Map<String?, ContentItem>): ContentItem {
            // The map is keyed by String?, so the guard keeps a root from picking up an entry
            // stored under the null key.
            val parent = parents[pack.parentId]?.takeIf { pack.parentId != null }
            val updated = pack.copy(title = pack.title ?: parent?.title)
            // Each call works on its own copy with this node added, so siblings never see each
            // other. Because the parent was updated first, a title passes down: root titled A with
            // an untitled child and grandchild gives both of them A.
            val withSelf = parents.toMutableMap()
            withSelf[pack.id] = updated
            return updated.copy(children = updated.children.map { inheritParentName(it, withSelf) })
        }
    }
}
