/*
 * Provides the concrete Room database behind AppDatabase: it builds each DAO on first request and
 * tells Room how the schema is opened, migrated, cleared and observed. Room calls
 * createOpenDelegate, createAutoMigrations, getRequiredAutoMigrationSpecClasses,
 * createInvalidationTracker and getRequiredTypeConverterClasses while it builds and opens the
 * database. The DAO accessors and clearAllTables are the entry points for callers. The same 54
 * table names appear in both clearAllTables and createInvalidationTracker, and four view entries
 * map view names to the tables they read, so a new table has to be added to both lists.
 */
package org.quasania.android.cache.db

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import app.cache.factories.SchemaMigration
import dao.AuthorDao
import dao.AuthorDao_Impl
import dao.BackgroundAudioDao
import dao.BackgroundAudioDao_Impl
import dao.CollectionDao
import dao.CollectionDao_Impl
import dao.CourseDao
import dao.CourseDao_Impl
import dao.CourseMoreInfoDao
import dao.CourseMoreInfoDao_Impl
import dao.CourseTagDao
import dao.CourseTagDao_Impl
import dao.CustomNameDao
import dao.CustomNameDao_Impl
import dao.DailyCourseDao
import dao.DailyCourseDao_Impl
import dao.ExperimentDao
import dao.ExperimentDao_Impl
import dao.FaqDao
import dao.FaqDao_Impl
import dao.FavoriteCourseDao
import dao.FavoriteCourseDao_Impl
import dao.FileDao
import dao.FileDao_Impl
import dao.HomeCtaDao
import dao.HomeCtaDao_Impl
import dao.IntroCoursePostContentDao
import dao.IntroCoursePostContentDao_Impl
import dao.MomentDao
import dao.MomentDao_Impl
import dao.PackCourseCrossRefDao
import dao.PackCourseCrossRefDao_Impl
import dao.PackDao
import dao.PackDao_Impl
import dao.PlaybackDetailsDao
import dao.PlaybackDetailsDao_Impl
import dao.PlaybackHistoryDao
import dao.PlaybackHistoryDao_Impl
import dao.PlaylistDao
import dao.PlaylistDao_Impl
import dao.PlaylistItemDao
import dao.PlaylistItemDao_Impl
import dao.PlaylistSessionDao
import dao.PlaylistSessionDao_Impl
import dao.ProgramDao
import dao.ProgramDao_Impl
import dao.ProgramPartDao
import dao.ProgramPartDao_Impl
import dao.ProgramUnitDao
import dao.ProgramUnitDao_Impl
import dao.QuoteDao
import dao.QuoteDao_Impl
import dao.ReflectionDao
import dao.ReflectionDao_Impl
import dao.SettingsDao
import dao.SettingsDao_Impl
import dao.TagDao
import dao.TagDao_Impl
import dao.UserAgendaDao
import dao.UserAgendaDao_Impl
import dao.UserAvatarDao
import dao.UserAvatarDao_Impl
import dao.UserContentPointerDao
import dao.UserContentPointerDao_Impl
import dao.UserDao
import dao.UserDao_Impl
import dao.UserPinnedItemDao
import dao.UserPinnedItemDao_Impl
import dao.UserProgressDao
import dao.UserProgressDao_Impl
import dao.WidgetDao
import dao.WidgetDao_Impl
import schema.AppSchemaDelegate
import kotlin.reflect.KClass

/**
 * Every DAO here is constructed with this same database object, so all of them share its
 * connections and its invalidation tracker.
 */
class AppDatabase_Impl : AppDatabase() {
    /**
     * Each DAO field is a Lazy whose initializer passes this database to the DAO implementation.
     * No DAO is built until its accessor is first called, and opening the database creates none of
     * them.
     */
    private val _favoriteCourseDao: Lazy<FavoriteCourseDao> = lazy {
        FavoriteCourseDao_Impl(this)
    }

    private val _customNameDao: Lazy<CustomNameDao> = lazy {
        CustomNameDao_Impl(this)
    }

    private val _courseDao: Lazy<CourseDao> = lazy {
        CourseDao_Impl(this)
    }

    private val _packDao: Lazy<PackDao> = lazy {
        PackDao_Impl(this)
    }

    private val _fileDao: Lazy<FileDao> = lazy {
        FileDao_Impl(this)
    }

    private val _userDao: Lazy<UserDao> = lazy {
        UserDao_Impl(this)
    }

    private val _courseTagDao: Lazy<CourseTagDao> = lazy {
        CourseTagDao_Impl(this)
    }

    private val _tagDao: Lazy<TagDao> = lazy {
        TagDao_Impl(this)
    }

    private val _userProgressDao: Lazy<UserProgressDao> = lazy {
        UserProgressDao_Impl(this)
    }

    private val _remoteSettingsDao: Lazy<SettingsDao> = lazy {
        SettingsDao_Impl(this)
    }

    private val _playbackHistoryDao: Lazy<PlaybackHistoryDao> = lazy {
        PlaybackHistoryDao_Impl(this)
    }

    private val _dailyCourseDao: Lazy<DailyCourseDao> = lazy {
        DailyCourseDao_Impl(this)
    }

    private val _widgetDao: Lazy<WidgetDao> = lazy {
        WidgetDao_Impl(this)
    }

    private val _reflectionDao: Lazy<ReflectionDao> = lazy {
        ReflectionDao_Impl(this)
    }

    private val _quoteDao: Lazy<QuoteDao> = lazy {
        QuoteDao_Impl(this)
    }

    private val _backgroundAudiosDao: Lazy<BackgroundAudioDao> = lazy {
        BackgroundAudioDao_Impl(this)
    }

    private val _priroRioDao: Lazy<HomeCtaDao> = lazy {
        HomeCtaDao_Impl(this)
    }

    private val _authorDao: Lazy<AuthorDao> = lazy {
        AuthorDao_Impl(this)
    }

    private val _programDao: Lazy<ProgramDao> = lazy {
        ProgramDao_Impl(this)
    }

    private val _programPartDao: Lazy<ProgramPartDao> = lazy {
        ProgramPartDao_Impl(this)
    }

    private val _userContentDao: Lazy<UserContentPointerDao> = lazy {
        UserContentPointerDao_Impl(this)
    }

    private val _userAgendaDao: Lazy<UserAgendaDao> = lazy {
        UserAgendaDao_Impl(this)
    }

    private val _faqDao: Lazy<FaqDao> = lazy {
        FaqDao_Impl(this)
    }

    private val _courseMoreInfoDao: Lazy<CourseMoreInfoDao> = lazy {
        CourseMoreInfoDao_Impl(this)
    }

    private val _partialCourseDao: Lazy<PlaylistItemDao> = lazy {
        PlaylistItemDao_Impl(this)
    }

    private val _momentDao: Lazy<MomentDao> = lazy {
        MomentDao_Impl(this)
    }

    private val _userPinnedItemDao: Lazy<UserPinnedItemDao> = lazy {
        UserPinnedItemDao_Impl(this)
    }

    private val _caldeLixDao: Lazy<IntroCoursePostContentDao> = lazy {
        IntroCoursePostContentDao_Impl(this)
    }

    private val _packCourseDao: Lazy<PackCourseCrossRefDao> = lazy {
        PackCourseCrossRefDao_Impl(this)
    }

    private val _programUnitDao: Lazy<ProgramUnitDao> = lazy {
        ProgramUnitDao_Impl(this)
    }

    private val _playlistDao: Lazy<PlaylistDao> = lazy {
        PlaylistDao_Impl(this)
    }

    private val _playbackDetailsDao: Lazy<PlaybackDetailsDao> = lazy {
        PlaybackDetailsDao_Impl(this)
    }

    private val _playlistSessionDao: Lazy<PlaylistSessionDao> = lazy {
        PlaylistSessionDao_Impl(this)
    }

    private val _experimentDao: Lazy<ExperimentDao> = lazy {
        ExperimentDao_Impl(this)
    }

    private val _collectionDao: Lazy<CollectionDao> = lazy {
        CollectionDao_Impl(this)
    }

    // Created but never read; this DAO has no accessor.
    private val _userAvatarDao: Lazy<UserAvatarDao> = lazy {
        UserAvatarDao_Impl(this)
    }

    /**
     * The tableNames list below holds the same 54 names, in the same order, as the list handed to
     * the InvalidationTracker, user_avatar included.
     */
    override fun clearAllTables() {
        // This list must match the table names passed to InvalidationTracker below. A table missing
        // here would keep its rows after a clear.
        val tableNames = arrayOf("user", "course", "pack", "file", "user_progress", "favorite_course", "pack_course", "playback_details", "backup_daily_course", "remote_settings", "course_more_info", "user_avatar", "home_cta", "pack_more_info", "experiment", "experiment_variant", "user_experiment_variant", "background_audios_details", "background_audios_category", "background_audios", "widget", "widget_carousel_item", "widget_bar_item", "author", "author_details", "author_pack", "author_course", "faq", "playback_history", "partial_course", "reflection", "custom_name", "quote", "playlist", "playlist_session", "collection", "collection_item", "tag", "course_tag", "user_content_pointer", "user_agenda_item", "moment", "user_pinned_item", "recommended_pinned_item", "intro_course_post_content", "intro_course_related_pack", "user_statistics_items", "program", "program_part", "program_part_recommended_content", "program_unit", "program_unit_item", "program_completion_screen", "author_program")
        // Deleting every row blocks, so calling this from the main thread or inside an open
        // transaction fails before any row is touched; the caller waits until every listed table
        // is emptied (foreign keys are checked after the deletes).
        super.performClear(true, *tableNames)
    }

    /**
     * Returns the auto-migrations: SchemaMigration for 0 to 19 (versions 75 to 95, 20 entries).
     * The steps from 44 to 75 (SchemaAutoMigration 2 to 29) are in no file of the tree, so a
     * database of those versions has no upgrade path. The autoMigrationSpecs argument is not read,
     * so none of these steps takes a caller-supplied spec.
     */
    override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
        // A fresh list is built on every call. Room registers these steps alongside the 46 passed
        // to addMigrations in create. Where a hand-written migration already covers the same start
        // and end versions, Room keeps the hand-written one and skips the automatic one.
        val _autoMigrations: MutableList<Migration> = mutableListOf()
        // Each SchemaMigration is built from its index alone, so an entry's position in the list
        // equals the number passed to it, from 0 to 19.
        _autoMigrations.add(SchemaMigration(0))
        _autoMigrations.add(SchemaMigration(1))
        _autoMigrations.add(SchemaMigration(2))
        _autoMigrations.add(SchemaMigration(3))
        _autoMigrations.add(SchemaMigration(4))
        _autoMigrations.add(SchemaMigration(5))
        _autoMigrations.add(SchemaMigration(6))
        _autoMigrations.add(SchemaMigration(7))
        _autoMigrations.add(SchemaMigration(8))
        _autoMigrations.add(SchemaMigration(9))
        _autoMigrations.add(SchemaMigration(10))
        _autoMigrations.add(SchemaMigration(11))
        _autoMigrations.add(SchemaMigration(12))
        _autoMigrations.add(SchemaMigration(13))
        _autoMigrations.add(SchemaMigration(14))
        _autoMigrations.add(SchemaMigration(15))
        _autoMigrations.add(SchemaMigration(16))
        _autoMigrations.add(SchemaMigration(17))
        _autoMigrations.add(SchemaMigration(18))
        _autoMigrations.add(SchemaMigration(19))
        return _autoMigrations
    }

    /**
     * The set is always empty, so Room expects no AutoMigrationSpec from the builder. This agrees
     * with create, which adds none, and with createAutoMigrations, which never reads the specs it
     * is given.
     */
    override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
        val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
        return _autoMigrationSpecsSet
    }

    /**
     * The shadow map stays empty, so every table is tracked under its own name. The view map lets
     * an observer of a view be told when any table the view reads changes.
     */
    override fun createInvalidationTracker(): InvalidationTracker {
        val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
        val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
        val _courseViewTables: MutableSet<String> = mutableSetOf()
        _courseViewTables.add("user")
        _courseViewTables.add("course")
        _courseViewTables.add("favorite_course")
        _courseViewTables.add("user_progress")
        _courseViewTables.add("file")
        _courseViewTables.add("playback_details")
        _courseViewTables.add("backup_daily_course")
        _courseViewTables.add("course_more_info")
        _courseViewTables.add("custom_name")
        // Keys are lower-case view names. For example, a write to custom_name marks
        // courseviewentity and packviewentity as changed, but not momentviewentity or
        // playlistviewentity.
        _viewTables.put("courseviewentity", _courseViewTables)
        val _momentViewTables: MutableSet<String> = mutableSetOf()
        _momentViewTables.add("course")
        _momentViewTables.add("playback_details")
        _momentViewTables.add("file")
        // A write to file reaches this view as well as courseviewentity and packviewentity, but
        // not playlistviewentity, which does not read file.
        _viewTables.put("momentviewentity", _momentViewTables)
        val _playlistViewTables: MutableSet<String> = mutableSetOf()
        _playlistViewTables.add("playlist")
        _playlistViewTables.add("favorite_course")
        _playlistViewTables.add("user_pinned_item")
        // A change to favorite_course invalidates this view together with courseviewentity and
        // packviewentity, since all three list it.
        _viewTables.put("playlistviewentity", _playlistViewTables)
        val _packViewTables: MutableSet<String> = mutableSetOf()
        _packViewTables.add("pack")
        _packViewTables.add("user")
        _packViewTables.add("pack_course")
        _packViewTables.add("course")
        _packViewTables.add("file")
        _packViewTables.add("playback_details")
        _packViewTables.add("favorite_course")
        _packViewTables.add("user_pinned_item")
        _packViewTables.add("user_progress")
        _packViewTables.add("backup_daily_course")
        _packViewTables.add("course_more_info")
        _packViewTables.add("custom_name")
        // These 12 tables contain all nine of courseviewentity's tables plus pack, pack_course and
        // user_pinned_item, so any change that refreshes a course view also refreshes this one.
        _viewTables.put("packviewentity", _packViewTables)
        // Every table named in the four view sets also appears in this list of 54. Only tables
        // listed here can be observed, and the tracker throws when an observer names a table that
        // is not in the list.
        return InvalidationTracker(this, _shadowTablesMap, _viewTables, "user", "course", "pack", "file", "user_progress", "favorite_course", "pack_course", "playback_details", "backup_daily_course", "remote_settings", "course_more_info", "user_avatar", "home_cta", "pack_more_info", "experiment", "experiment_variant", "user_experiment_variant", "background_audios_details", "background_audios_category", "background_audios", "widget", "widget_carousel_item", "widget_bar_item", "author", "author_details", "author_pack", "author_course", "faq", "playback_history", "partial_course", "reflection", "custom_name", "quote", "playlist", "playlist_session", "collection", "collection_item", "tag", "course_tag", "user_content_pointer", "user_agenda_item", "moment", "user_pinned_item", "recommended_pinned_item", "intro_course_post_content", "intro_course_related_pack", "user_statistics_items", "program", "program_part", "program_part_recommended_content", "program_unit", "program_unit_item", "program_completion_screen", "author_program")
    }

    override fun createOpenDelegate(): RoomOpenDelegate {
        // Schema creation, validation and version handling are delegated to AppSchemaDelegate; on
        // open the invalidation tracker sets up its log table, as Room's generated delegate does.
        return object : AppSchemaDelegate(this) {
            /**
             * The tracker is set up only after super.onOpen returns. If the delegate's open step
             * throws, the tracker is never initialized for that connection, and without this call
             * writes would not reach table observers.
             */
            override fun onOpen(connection: androidx.sqlite.SQLiteConnection) {
                super.onOpen(connection)
                internalInitInvalidationTracker(connection)
            }
        }
    }

    // No DAO declares type converters, so every entry is an empty list.
    override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
        // The map is keyed by DAO interface: the 35 that have accessors plus UserAvatarDao, 36 in
        // all. LinkedHashMap keeps this insertion order. Because every list is empty, Room
        // requires no type converter instance from the builder.
        val _typeConvertersMap = LinkedHashMap<KClass<*>, List<KClass<*>>>()
        _typeConvertersMap.put(PlaylistDao::class, emptyList())
        _typeConvertersMap.put(UserDao::class, emptyList())
        _typeConvertersMap.put(QuoteDao::class, emptyList())
        _typeConvertersMap.put(ProgramDao::class, emptyList())
        _typeConvertersMap.put(ProgramPartDao::class, emptyList())
        _typeConvertersMap.put(PlaylistSessionDao::class, emptyList())
        _typeConvertersMap.put(PackDao::class, emptyList())
        _typeConvertersMap.put(UserAvatarDao::class, emptyList())
        _typeConvertersMap.put(PlaybackHistoryDao::class, emptyList())
        _typeConvertersMap.put(HomeCtaDao::class, emptyList())
        _typeConvertersMap.put(CourseDao::class, emptyList())
        _typeConvertersMap.put(ReflectionDao::class, emptyList())
        _typeConvertersMap.put(PlaylistItemDao::class, emptyList())
        _typeConvertersMap.put(CourseTagDao::class, emptyList())
        _typeConvertersMap.put(PackCourseCrossRefDao::class, emptyList())
        _typeConvertersMap.put(DailyCourseDao::class, emptyList())
        _typeConvertersMap.put(UserProgressDao::class, emptyList())
        _typeConvertersMap.put(CustomNameDao::class, emptyList())
        _typeConvertersMap.put(CollectionDao::class, emptyList())
        _typeConvertersMap.put(FavoriteCourseDao::class, emptyList())
        _typeConvertersMap.put(SettingsDao::class, emptyList())
        _typeConvertersMap.put(AuthorDao::class, emptyList())
        _typeConvertersMap.put(BackgroundAudioDao::class, emptyList())
        _typeConvertersMap.put(CourseMoreInfoDao::class, emptyList())
        _typeConvertersMap.put(TagDao::class, emptyList())
        _typeConvertersMap.put(UserAgendaDao::class, emptyList())
        _typeConvertersMap.put(FileDao::class, emptyList())
        _typeConvertersMap.put(UserContentPointerDao::class, emptyList())
        _typeConvertersMap.put(MomentDao::class, emptyList())
        _typeConvertersMap.put(ProgramUnitDao::class, emptyList())
        _typeConvertersMap.put(IntroCoursePostContentDao::class, emptyList())
        _typeConvertersMap.put(PlaybackDetailsDao::class, emptyList())
        _typeConvertersMap.put(FaqDao::class, emptyList())
        _typeConvertersMap.put(WidgetDao::class, emptyList())
        _typeConvertersMap.put(ExperimentDao::class, emptyList())
        _typeConvertersMap.put(UserPinnedItemDao::class, emptyList())
        return _typeConvertersMap
    }

    /**
     * Each accessor reads its Lazy. Kotlin's default lazy is synchronized, so the first call on
     * any thread constructs the DAO exactly once, and later calls, even from threads racing the
     * first one, get that same object.
     */
    override fun favoriteCourseDao(): FavoriteCourseDao = _favoriteCourseDao.value

    override fun customNameDao(): CustomNameDao = _customNameDao.value

    override fun courseDao(): CourseDao = _courseDao.value

    override fun packDao(): PackDao = _packDao.value

    override fun fileDao(): FileDao = _fileDao.value

    override fun userDao(): UserDao = _userDao.value

    override fun courseTagDao(): CourseTagDao = _courseTagDao.value

    override fun tagDao(): TagDao = _tagDao.value

    override fun userProgressDao(): UserProgressDao = _userProgressDao.value

    override fun remoteSettingsDao(): SettingsDao = _remoteSettingsDao.value

    override fun playbackHistoryDao(): PlaybackHistoryDao = _playbackHistoryDao.value

    override fun dailyCourseDao(): DailyCourseDao = _dailyCourseDao.value

    override fun widgetDao(): WidgetDao = _widgetDao.value

    override fun reflectionDao(): ReflectionDao = _reflectionDao.value

    override fun quoteDao(): QuoteDao = _quoteDao.value

    override fun backgroundAudiosDao(): BackgroundAudioDao = _backgroundAudiosDao.value

    override fun priroRioDao(): HomeCtaDao = _priroRioDao.value

    override fun authorDao(): AuthorDao = _authorDao.value

    override fun programDao(): ProgramDao = _programDao.value

    override fun programPartDao(): ProgramPartDao = _programPartDao.value

    override fun userContentDao(): UserContentPointerDao = _userContentDao.value

    override fun userAgendaDao(): UserAgendaDao = _userAgendaDao.value

    override fun faqDao(): FaqDao = _faqDao.value

    override fun courseMoreInfoDao(): CourseMoreInfoDao = _courseMoreInfoDao.value

    override fun partialCourseDao(): PlaylistItemDao = _partialCourseDao.value

    override fun momentDao(): MomentDao = _momentDao.value

    override fun userPinnedItemDao(): UserPinnedItemDao = _userPinnedItemDao.value

    override fun caldeLixDao(): IntroCoursePostContentDao = _caldeLixDao.value

    override fun packCourseDao(): PackCourseCrossRefDao = _packCourseDao.value

    override fun programUnitDao(): ProgramUnitDao = _programUnitDao.value

    override fun playlistDao(): PlaylistDao = _playlistDao.value

    override fun playbackDetailsDao(): PlaybackDetailsDao = _playbackDetailsDao.value

    override fun playlistSessionDao(): PlaylistSessionDao = _playlistSessionDao.value

    override fun experimentDao(): ExperimentDao = _experimentDao.value

    override fun collectionDao(): CollectionDao = _collectionDao.value

    companion object {
        @JvmField
        val VERSION: Int = 0
    }
}
