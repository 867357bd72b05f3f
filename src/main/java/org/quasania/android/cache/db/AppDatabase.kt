/*
 * Declares the Room database type, which hands out one DAO per data area through abstract
 * accessors and keeps a single process-wide instance. Callers go through create. It builds the
 * database once under lock from the application context, the file name NAME and the 46
 * hand-written migrations in the migrations array. Room then looks up AppDatabase_Impl in this
 * same package by its naming rule and uses it to supply every accessor. The companion fields
 * instance and lock are shared by all callers, and create is the only code here that assigns
 * instance.
 */
package org.quasania.android.cache.db

import dao.AuthorDao
import dao.BackgroundAudioDao
import dao.CollectionDao
import dao.CourseDao
import dao.CourseMoreInfoDao
import dao.CourseTagDao
import dao.CustomNameDao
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
import dao.PlaybackDetailsDao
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
import dao.UserProgressDao
import dao.WidgetDao
import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import app.db.migration.ColorRoles
import app.db.migration.SpacingTokens
import dbmigrations.DefaultMigrationSpec
import dbmigrations.NumberedMigrationSpec
import dbmigrations.TrailingMigrationSpec

/**
 * Every abstract accessor is overridden in AppDatabase_Impl by a lazily built DAO, so repeated
 * calls on one database object return the same DAO instance.
 */
abstract class AppDatabase : RoomDatabase() {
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

        /**
         * Shared monitor for the slow path of create. Two threads that both find instance null are
         * serialized here, so only one of them builds the database.
         */
        @JvmField
        val lock = Any()

        /**
         * File name given to Room.databaseBuilder. Changing it makes Room open or create a
         * database under the new name and leave the data in the old file unread.
         */
        const val NAME: String = "app.db"

        /** The one database of the app, built on first use with the hand-written migrations. */
        fun create(context: Context): AppDatabase = instance ?: synchronized(lock) {
            // The second null check runs under the lock, so a thread that waited while another
            // thread built the database returns that instance instead of building a second one.
            // Passing applicationContext keeps the singleton from holding a short-lived context
            // such as an Activity.
            instance ?: Room.databaseBuilder(context.applicationContext, AppDatabase::class.java, NAME)
                .addMigrations(*migrations)
                .build()
                .also { instance = it }
        }

        /**
         * Hand-written migrations from both holders, 46 entries in all. The order does not follow
         * step numbers: ColorRoles.ROLE_12 and ROLE_23 come first, and ColorRoles.ROLE_2 sits near
         * the end. Array position therefore says nothing about which version a step handles.
         */
        @JvmField
        val migrations: Array<Migration> = arrayOf(
            ColorRoles.ROLE_12, ColorRoles.ROLE_23, SpacingTokens.SPACE_4, SpacingTokens.SPACE_9,
            SpacingTokens.SPACE_12, SpacingTokens.SPACE_13, SpacingTokens.SPACE_14, SpacingTokens.SPACE_15,
            SpacingTokens.SPACE_16, ColorRoles.ROLE_3, ColorRoles.ROLE_1, ColorRoles.ROLE_4, ColorRoles.ROLE_5,
            ColorRoles.ROLE_6, ColorRoles.ROLE_7, ColorRoles.ROLE_8, ColorRoles.ROLE_9, ColorRoles.ROLE_10,
            ColorRoles.ROLE_11, ColorRoles.ROLE_13, ColorRoles.ROLE_14, ColorRoles.ROLE_15, ColorRoles.ROLE_16,
            ColorRoles.ROLE_17, ColorRoles.ROLE_18, ColorRoles.ROLE_19, ColorRoles.ROLE_20, ColorRoles.ROLE_21,
            ColorRoles.ROLE_22, ColorRoles.ROLE_24, ColorRoles.ROLE_25, ColorRoles.ROLE_26, ColorRoles.ROLE_27,
            ColorRoles.ROLE_28, ColorRoles.ROLE_29, ColorRoles.ROLE_30, SpacingTokens.SPACE_1,
            SpacingTokens.SPACE_2, SpacingTokens.SPACE_3, SpacingTokens.SPACE_5, SpacingTokens.SPACE_6,
            SpacingTokens.SPACE_7, SpacingTokens.SPACE_8, ColorRoles.ROLE_2, SpacingTokens.SPACE_10,
            SpacingTokens.SPACE_11
        )

        init {
            // The spec list is built here but not kept.
            listOf<AutoMigrationSpec>(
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
