/*
 * Koin module that builds one AppDatabase from the Android context and registers each DAO as a
 * singleton taken from that database. Consumers get a DAO by its type and never touch the
 * database, and every DAO comes from the same database instance.
 */
package org.quasania.android.cache.db

import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

/** The app's Room database and each of its DAOs, as the data layer's definitions hand them out. */
val databaseModule = module {
    // With single, Koin builds the database on first request and hands the same instance to every
    // later get. androidContext() fails unless Koin was started with an Android context, so this
    // module must be loaded into such a start.
    single { AppDatabase.create(androidContext()) }
    // Each DAO definition resolves the database singleton through get<AppDatabase>(). Each DAO is
    // then cached as its own singleton, so its accessor on the database runs at most once.
    single { get<AppDatabase>().favoriteCourseDao() }
    single { get<AppDatabase>().customNameDao() }
    single { get<AppDatabase>().courseDao() }
    single { get<AppDatabase>().packDao() }
    single { get<AppDatabase>().fileDao() }
    single { get<AppDatabase>().userDao() }
    single { get<AppDatabase>().courseTagDao() }
    single { get<AppDatabase>().tagDao() }
    single { get<AppDatabase>().userProgressDao() }
    single { get<AppDatabase>().remoteSettingsDao() }
    single { get<AppDatabase>().playbackHistoryDao() }
    single { get<AppDatabase>().dailyCourseDao() }
    single { get<AppDatabase>().widgetDao() }
    single { get<AppDatabase>().reflectionDao() }
    single { get<AppDatabase>().quoteDao() }
    single { get<AppDatabase>().backgroundAudiosDao() }
    single { get<AppDatabase>().priroRioDao() }
    single { get<AppDatabase>().authorDao() }
    single { get<AppDatabase>().programDao() }
    single { get<AppDatabase>().programPartDao() }
    single { get<AppDatabase>().userContentDao() }
    single { get<AppDatabase>().userAgendaDao() }
    single { get<AppDatabase>().faqDao() }
    single { get<AppDatabase>().courseMoreInfoDao() }
    single { get<AppDatabase>().partialCourseDao() }
    single { get<AppDatabase>().momentDao() }
    single { get<AppDatabase>().userPinnedItemDao() }
    single { get<AppDatabase>().caldeLixDao() }
    single { get<AppDatabase>().packCourseDao() }
    single { get<AppDatabase>().programUnitDao() }
    single { get<AppDatabase>().playlistDao() }
    single { get<AppDatabase>().playbackDetailsDao() }
    single { get<AppDatabase>().playlistSessionDao() }
    single { get<AppDatabase>().experimentDao() }
    single { get<AppDatabase>().collectionDao() }
}
