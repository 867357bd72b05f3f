package org.quasania.android.cache.db

import dao.AuthorDao
import dao.BackgroundAudioDao
import dao.CollectionDao
import dao.CourseDao
import app.cache.query.CourseMoreInfoDao
import app.cache.query.CourseTagDao
import app.cache.query.CustomNameDao
import dao.DailyCourseDao
import dao.ExperimentDao
import dao.FaqDao
import dao.FavoriteCourseDao
import dao.FileDao
import dao.HomeCtaDao
import dao.IntroCoursePostContentDao
import dao.MomentDao
import dao.PackCourseCrossRefDao
import dao.PackDao
import app.cache.query.PlaybackDetailsDao
import dao.PlaybackHistoryDao
import dao.PlaylistDao
import dao.PlaylistItemDao
import dao.PlaylistSessionDao
import dao.ProgramDao
import dao.ProgramPartDao
import dao.ProgramUnitDao
import dao.QuoteDao
import dao.ReflectionDao
import dao.SettingsDao
import dao.TagDao
import dao.UserAgendaDao
import dao.UserContentPointerDao
import dao.UserDao
import dao.UserPinnedItemDao
import app.cache.query.UserProgressDao
import dao.WidgetDao
import database.BaseDatabase
import dbmigrations.DefaultMigrationSpec
import dbmigrations.Migrations
import dbmigrations.MoreMigrations
import dbmigrations.NumberedMigrationSpec
import dbmigrations.TrailingMigrationSpec
import migration.MigrationSpec
import app.cache.factories.SchemaMigration

/**
 * Room-style database root. Each abstract accessor is backed by one lazily built DAO in
 * AppDatabase_Impl. Adding a DAO here means adding its implementation and accessor there too.
 */
abstract class AppDatabase : BaseDatabase() {
    abstract fun favoriteCourseDao(): FavoriteCourseDao
    abstract fun customNameDao(): CustomNameDao
    abstract fun courseDao(): CourseDao
    abstract fun packDao(): PackDao
    abstract fun fileDao(): FileDao
    abstract fun userDao(): UserDao
    abstract fun courseTagDao(): CourseTagDao
    abstract fun tagDao(): TagDao
    abstract fun userProgressDao(): UserProgressDao
    abstract fun remoteSettingsDao(): SettingsDao
    abstract fun playbackHistoryDao(): PlaybackHistoryDao
    abstract fun dailyCourseDao(): DailyCourseDao
    abstract fun widgetDao(): WidgetDao
    abstract fun reflectionDao(): ReflectionDao
    abstract fun quoteDao(): QuoteDao
    abstract fun backgroundAudiosDao(): BackgroundAudioDao
    abstract fun priroRioDao(): HomeCtaDao
    abstract fun authorDao(): AuthorDao
    abstract fun programDao(): ProgramDao
    abstract fun programPartDao(): ProgramPartDao
    abstract fun userContentDao(): UserContentPointerDao
    abstract fun userAgendaDao(): UserAgendaDao
    abstract fun faqDao(): FaqDao
    abstract fun courseMoreInfoDao(): CourseMoreInfoDao
    abstract fun partialCourseDao(): PlaylistItemDao
    abstract fun momentDao(): MomentDao
    abstract fun userPinnedItemDao(): UserPinnedItemDao
    abstract fun caldeLixDao(): IntroCoursePostContentDao
    abstract fun packCourseDao(): PackCourseCrossRefDao
    abstract fun programUnitDao(): ProgramUnitDao
    abstract fun playlistDao(): PlaylistDao
    abstract fun playbackDetailsDao(): PlaybackDetailsDao
    abstract fun playlistSessionDao(): PlaylistSessionDao
    abstract fun experimentDao(): ExperimentDao
    abstract fun collectionDao(): CollectionDao

    companion object {
        @Volatile
        @JvmField
        var instance: AppDatabase? = null

        @JvmField
        val lock = Any()

        /**
         * Hand-written migrations from both holders, 46 entries in all. The order does not follow
         * step numbers: Migrations.STEP_12 and STEP_23 come first, and Migrations.STEP_2 sits near
         * the end. Array position therefore says nothing about which version a step handles.
         */
        @JvmField
        val migrations: Array<SchemaMigration> = arrayOf(
            Migrations.STEP_12, Migrations.STEP_23, MoreMigrations.STEP_4, MoreMigrations.STEP_9,
            MoreMigrations.STEP_12, MoreMigrations.STEP_13, MoreMigrations.STEP_14, MoreMigrations.STEP_15,
            MoreMigrations.STEP_16, Migrations.STEP_3, Migrations.STEP_1, Migrations.STEP_4, Migrations.STEP_5,
            Migrations.STEP_6, Migrations.STEP_7, Migrations.STEP_8, Migrations.STEP_9, Migrations.STEP_10,
            Migrations.STEP_11, Migrations.STEP_13, Migrations.STEP_14, Migrations.STEP_15, Migrations.STEP_16,
            Migrations.STEP_17, Migrations.STEP_18, Migrations.STEP_19, Migrations.STEP_20, Migrations.STEP_21,
            Migrations.STEP_22, Migrations.STEP_24, Migrations.STEP_25, Migrations.STEP_26, Migrations.STEP_27,
            Migrations.STEP_28, Migrations.STEP_29, Migrations.STEP_30, MoreMigrations.STEP_1,
            MoreMigrations.STEP_2, MoreMigrations.STEP_3, MoreMigrations.STEP_5, MoreMigrations.STEP_6,
            MoreMigrations.STEP_7, MoreMigrations.STEP_8, Migrations.STEP_2, MoreMigrations.STEP_10,
            MoreMigrations.STEP_11
        )

        /**
         * Runs once, when the companion is first initialised. The 48 specs mix default, numbered
         * (0 to 8) and trailing kinds.
         */
        init {
            // The spec list is built here but not kept.
            listOf<MigrationSpec>(
                DefaultMigrationSpec(), DefaultMigrationSpec(), DefaultMigrationSpec(), DefaultMigrationSpec(),
                DefaultMigrationSpec(), DefaultMigrationSpec(), DefaultMigrationSpec(), DefaultMigrationSpec(),
                DefaultMigrationSpec(), DefaultMigrationSpec(), DefaultMigrationSpec(),
                NumberedMigrationSpec(0), NumberedMigrationSpec(1), NumberedMigrationSpec(2),
                DefaultMigrationSpec(), DefaultMigrationSpec(), DefaultMigrationSpec(), DefaultMigrationSpec(),
                DefaultMigrationSpec(), DefaultMigrationSpec(), DefaultMigrationSpec(), DefaultMigrationSpec(),
                DefaultMigrationSpec(), DefaultMigrationSpec(), DefaultMigrationSpec(),
                NumberedMigrationSpec(3), DefaultMigrationSpec(), DefaultMigrationSpec(),
                NumberedMigrationSpec(4), DefaultMigrationSpec(), NumberedMigrationSpec(5),
                DefaultMigrationSpec(), DefaultMigrationSpec(), NumberedMigrationSpec(6), NumberedMigrationSpec(7),
                DefaultMigrationSpec(), DefaultMigrationSpec(), DefaultMigrationSpec(),
                TrailingMigrationSpec(), TrailingMigrationSpec(), TrailingMigrationSpec(),
                NumberedMigrationSpec(8),
                TrailingMigrationSpec(), TrailingMigrationSpec(), TrailingMigrationSpec(),
                TrailingMigrationSpec(), TrailingMigrationSpec(), TrailingMigrationSpec()
            )
        }
    }
}
