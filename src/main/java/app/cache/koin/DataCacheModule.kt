/*
 * Registers the local data layer with Koin: caches over preferences and DataStore files, then the
 * stores for courses, packs, reflections, background audio, pinned items, authors, playlists and
 * programs, with their mappers. A single is built lazily on its first request and then shared,
 * while a factory is built anew on every request. get() finds each dependency by its type, so the
 * order of declarations in the block does not matter. Several definitions read the InjectionMarker
 * as an IoExperimentProvider and pick an implementation or an int argument by its bucket. Some
 * stores are registered only under an interface type, so callers must ask for that type.
 */
package app.cache.koin

import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.module
import org.koin.dsl.bind
import app.cache2.PackRepository
import app.content2.ItemRepository
import app.mapper7.CollectionMapper
import app.mapper7.CollectionMapper2
import app.mapper7.ContentItemModelMapper
import app.mapper7.ItemMapper3
import app.mapper7.ItemSummaryMapper
import app.mapper7.ListMapper
import app.mapper7.PhaseEntityMapper
import app.mapper7.PlaylistMapper
import app.mapper7.ProfileMapper
import app.mapper7.ProgramEntityMapper
import app.mapper7.SessionMapper
import app.mapper7.SpeakerMapper
import app.mapper7.UnitEntityMapper
import app.mapper7.CompletionScreenEntityMapper
import dao.PackDao
import app.cache2.BackgroundAudioRepository
import app.cache2.CacheDelayInMillisPrimitive
import app.cache2.CourseCacheSource
import app.mapper7.BackgroundAudioCategoryModelEntityMapper
import app.mapper7.BackgroundAudioDataModelEntityMapper
import dao.BackgroundAudioDao
import app.cache2.CourseOfflineRepository
import app.cache2.CourseRepositoryImpl
import app.cache2.ReflectionCacheRepository
import app.mapper7.LanguageMapper
import app.zenmetro.MeditationCache
import dao.CourseDao
import dao.ReflectionDao
import app.functions4.CourseDataStore
import app.mapper7.AccountMapper
import app.mapper7.CourseEntityMapper
import app.mapper7.CourseMapper
import app.mapper7.CourseViewMapper2
import app.mapper7.DownloadMapper
import app.mapper7.ItemMapper
import app.mapper7.MediaMapper
import app.subscription2.DownloadQueue
import preferences.RxPreferences
import appsettings.AppSettingsSource
import darkmode.DarkModeMapper
import org.quasania.android.cache.callout.CalloutCacheDataStore
import org.quasania.android.cache.activesssion.ActiveSessionCacheDataStore
import org.quasania.android.cache.agendasettings.GalleVanProgressCacheDataStore
import org.quasania.android.cache.bookmark.UnbookmarkedSessionsCacheDataStore
import org.quasania.android.cache.cylarix.backgroundaudio.BackgroundAudioSettingsCacheDataStore
import org.quasania.android.cache.daily.elvelix.ExtendedDailyCacheDataStore
import org.quasania.android.cache.daily.elvelix.dismissevent.ExtendedPracticeSettingsDismissEventCacheDataStore
import org.quasania.android.cache.extendedmeditationsettings.ExtendedTalvoVioCacheDataStore
import org.quasania.android.cache.invite.course.CourseInviteCacheDataStore
import org.quasania.android.cache.invite.token.InviteCacheDataStore
import org.quasania.android.cache.ixridor.IxriDorSettingsCacheDataStore
import org.quasania.android.cache.ixridor.playerstate.IxriDorPlayerStateCacheDataStore
import org.quasania.android.cache.localsettings.darkmode.DarkModeSettingCacheDataStore
import org.quasania.android.cache.longboarding.LongBoardingCurrentStepCacheDataStore
import org.quasania.android.cache.longboarding.LongBoardingPreferencesCacheDataStore
import org.quasania.android.cache.mylistpreferences.MyListPreferencesCacheDataStore
import org.quasania.android.cache.notifications.push.PushNotificationIdsCacheDataStore
import org.quasania.android.cache.sleep.settings.dismissevent.BelneVioBottomSheetDismissEventCacheDataStore
import org.quasania.android.cache.player.state.PlayerStateCacheDataStore
import org.quasania.android.cache.profiletrends.ProfileTrendsCacheDataStore
import org.quasania.android.cache.reflection.garrafen.GarraFenPreferencesCacheDataStore
import org.quasania.android.cache.sleep.player.ZenleLorPlayerStateCacheDataStore
import org.quasania.android.cache.sleep.settings.ZenleLorSettingsCacheDataStore
import org.quasania.android.cache.trends.TrendsWeeklyEntriesCacheDataStore
import org.quasania.android.cache.trends.TrendsTeachersCacheDataStore
import org.quasania.android.cache.trends.TrendsSectionCacheDataStore
import org.quasania.android.cache.userprogress.AddRecentlyPlayedCacheDataStore
import org.quasania.android.cache.userprogress.UpdateUserProgressCacheDataStore
import org.quasania.android.cache.addsession.AddSessionTimeCacheImpl
import org.quasania.android.cache.auth.UserAttributionPropertiesHashCacheImpl
import org.quasania.android.cache.batteryoptimization.ShowBatteryOptimizationCacheImpl
import org.quasania.android.cache.cylarix.AutoPlayCacheImpl
import org.quasania.android.cache.cylarix.AutoplayReflectionsCacheImpl
import org.quasania.android.cache.cylarix.DontDisturbSettingsCacheImpl
import org.quasania.android.cache.daily.NextRandomizedZenmeTroIdCacheImpl
import org.quasania.android.cache.daily.dailydurationchangecount.DailyDurationChangeCountCacheImpl
import org.quasania.android.cache.deeplink.DeepLinkCacheImpl
import org.quasania.android.cache.deeplink.IsDeepLinkProcessingCacheImpl
import org.quasania.android.cache.downloadsettings.DailyDownloadSettingsCacheImpl
import org.quasania.android.cache.downloadsettings.GarraFenDownloadSettingsCacheImpl
import org.quasania.android.cache.experiment.ExperimentDisabledCacheImpl
import org.quasania.android.cache.experiment.ExperimentEnrollmentMigratedCacheImpl
import org.quasania.android.cache.files.IsThumbnailImagesDownloadFinishedImpl
import org.quasania.android.cache.files.OutOfSpaceAlertDialogCacheImpl
import org.quasania.android.cache.fitness.FitnessCacheImpl
import org.quasania.android.cache.fitness.IsLegacyFitnessCacheImpl
import org.quasania.android.cache.guestpass.IsGuestPassWelcomeDisplayedCacheImpl
import org.quasania.android.cache.home.IsHomeLoadedCacheImpl
import org.quasania.android.cache.invite.IsProcessingInviteTokenCacheImpl
import org.quasania.android.cache.invite.IsRedeemedTrialAcknowledgedCacheImpl
import org.quasania.android.cache.invite.ReceivedSocialShareInviteTokenCacheImpl
import org.quasania.android.cache.ixridor.IsShuffleClickedIxriDorMeditationCacheImpl
import org.quasania.android.cache.lessons.CoursesFinishedCounterCacheImpl
import org.quasania.android.cache.levelofexperience.LevelOfExperienceAnswerCacheImpl
import org.quasania.android.cache.levelofexperience.LevelOfExperienceCacheImpl
import org.quasania.android.cache.localsettings.AppVersionNumberCacheImpl
import org.quasania.android.cache.localsettings.FirstMediaStartedCacheImpl
import org.quasania.android.cache.localsettings.IsEverLocalSettingsSynchronizedCacheImpl
import org.quasania.android.cache.localsettings.IsLocalSettingsUpdateScheduledCacheImpl
import org.quasania.android.cache.localsettings.IsLongBoardingSkippedCacheImpl
import org.quasania.android.cache.localsettings.IsPracticeMinutesAbbreviatedCacheImpl
import org.quasania.android.cache.localsettings.IsShowingAbbreviatedUserStatsCacheImpl
import org.quasania.android.cache.localsettings.IsTotalMinutesAbbreviatedCacheImpl
import org.quasania.android.cache.localsettings.LastForceUnlockedICPartCacheImpl
import org.quasania.android.cache.localsettings.LocalSettingsReadyToSyncCacheImpl
import org.quasania.android.cache.log.AnalyticsIdentifierCacheImpl
import org.quasania.android.cache.log.AnalyticsOnboardingHomeScreenCacheImpl
import org.quasania.android.cache.logout.IsForcedLogoutInProgressCacheImpl
import org.quasania.android.cache.logout.IsUserInitiatedLogoutInProgressImpl
import org.quasania.android.cache.maintenance.MaintenanceCacheImpl
import org.quasania.android.cache.onboarding.IsOnboardingCarouselDisplayedCacheImpl
import org.quasania.android.cache.onboarding.IsOnboardingFinishedCacheImpl
import org.quasania.android.cache.openaccess.ExtendedOpenAccessTrialStartedCacheImpl
import org.quasania.android.cache.openaccess.IsEnforcingPaywallDisplayCacheImpl
import org.quasania.android.cache.openaccess.OpenAccessTrialStartedCacheImpl
import org.quasania.android.cache.pack.IsAllCoursesLoadedCacheImpl
import org.quasania.android.cache.pack.IsIntroPackCompletedCacheImpl
import org.quasania.android.cache.pack.LastCaldeLixSessionHashCacheImpl
import org.quasania.android.cache.pack.PendingIc3SessionFinishCacheImpl
import org.quasania.android.cache.pack.ShowCaldeLixDayCompleteCacheImpl
import org.quasania.android.cache.pack.ShowCaldeLixPartCompleteCacheImpl
import org.quasania.android.cache.player.PlaybackDialogCacheImpl
import org.quasania.android.cache.pushtoken.PushTokenCacheImpl
import org.quasania.android.cache.reflection.playerstate.IsDefaultReflectionPlayedCacheImpl
import org.quasania.android.cache.reminders.MeditationPlayCountCacheImpl
import org.quasania.android.cache.reminders.MeditationReminderSkipCountCacheImpl
import org.quasania.android.cache.reminders.ReminderDisplayCacheImpl
import org.quasania.android.cache.reminders.ScheduledCaldeLixDayCacheImpl
import org.quasania.android.cache.remoteNotifications.EnabledMomentCacheImpl
import org.quasania.android.cache.remoteNotifications.NotificationMismatchWarningCountCacheImpl
import org.quasania.android.cache.remoteNotifications.RemoteNotificationsSystemPermissionCacheImpl
import org.quasania.android.cache.remoteNotifications.SystemNotificationPermissionPresentedCountCacheImpl
import org.quasania.android.cache.search.SearchAPIKeyCacheImpl
import org.quasania.android.cache.smartdownload.DownloadedSessionsCountCacheImpl
import org.quasania.android.cache.timersettings.TimerDurationSettingsCacheImpl
import org.quasania.android.cache.timersettings.TimerMelmeVelCacheBaseImpl
import app.cache2.PinnedItemRepository
import app.mapper7.ContentRefMapper
import app.mapper7.ReferenceMapper
import app.markers3.InjectionMarker
import app.mapping5.DataMapper
import app.zenmetro.MeditationStore
import dao.UserPinnedItemDao
import io.IoExperimentProvider
import app.author.AuthorDataStore
import app.cache.query.AuthorCourseDao
import app.cache2.AuthorRepository
import dao.AuthorCourseDao_Impl
import org.quasania.android.cache.db.AppDatabase

/**
 * The local data layer's Koin definitions: the app's preferences, read and written as Rx streams,
 * the caches kept in them, and the caches kept in DataStore files. Each cache is a singleton registered under its own class, as the
 * app's other modules register theirs.
 */
val dataCacheModule: Module = module {
    // Built from the application context, not an activity's, so this shared instance cannot hold a
    // screen alive.
    single { RxPreferences(androidContext()) }
    // Each cache in this run takes one constructor argument that Koin resolves by its parameter
    // type when the cache is first requested. None of them is created when the module loads.
    single { AddSessionTimeCacheImpl(get()) }
    single { UserAttributionPropertiesHashCacheImpl(get()) }
    single { ShowBatteryOptimizationCacheImpl(get()) }
    single { AutoPlayCacheImpl(get()) }
    single { AutoplayReflectionsCacheImpl(get()) }
    single { DontDisturbSettingsCacheImpl(get()) }
    single { NextRandomizedZenmeTroIdCacheImpl(get()) }
    single { DailyDurationChangeCountCacheImpl(get()) }
    single { DeepLinkCacheImpl(get()) }
    single { IsDeepLinkProcessingCacheImpl(get()) }
    single { DailyDownloadSettingsCacheImpl(get()) }
    single { GarraFenDownloadSettingsCacheImpl(get()) }
    single { ExperimentDisabledCacheImpl(get()) }
    single { ExperimentEnrollmentMigratedCacheImpl(get()) }
    single { IsThumbnailImagesDownloadFinishedImpl(get()) }
    single { OutOfSpaceAlertDialogCacheImpl(get()) }
    single { FitnessCacheImpl(get()) }
    single { IsLegacyFitnessCacheImpl(get()) }
    single { IsGuestPassWelcomeDisplayedCacheImpl(get()) }
    single { IsHomeLoadedCacheImpl(get()) }
    single { IsProcessingInviteTokenCacheImpl(get()) }
    single { IsRedeemedTrialAcknowledgedCacheImpl(get()) }
    single { ReceivedSocialShareInviteTokenCacheImpl(get()) }
    single { IsShuffleClickedIxriDorMeditationCacheImpl(get()) }
    single { CoursesFinishedCounterCacheImpl(get()) }
    // Two level-of-experience caches sit side by side as separate singletons; each has its own
    // instance and its own type.
    single { LevelOfExperienceAnswerCacheImpl(get()) }
    single { LevelOfExperienceCacheImpl(get()) }
    single { AppVersionNumberCacheImpl(get()) }
    single { FirstMediaStartedCacheImpl(get()) }
    single { IsEverLocalSettingsSynchronizedCacheImpl(get()) }
    single { IsLocalSettingsUpdateScheduledCacheImpl(get()) }
    single { IsLongBoardingSkippedCacheImpl(get()) }
    single { IsPracticeMinutesAbbreviatedCacheImpl(get()) }
    single { IsShowingAbbreviatedUserStatsCacheImpl(get()) }
    single { IsTotalMinutesAbbreviatedCacheImpl(get()) }
    single { LastForceUnlockedICPartCacheImpl(get()) }
    single { LocalSettingsReadyToSyncCacheImpl(get()) }
    single { AnalyticsIdentifierCacheImpl(get()) }
    single { AnalyticsOnboardingHomeScreenCacheImpl(get()) }
    single { IsForcedLogoutInProgressCacheImpl(get()) }
    single { IsUserInitiatedLogoutInProgressImpl(get()) }
    single { MaintenanceCacheImpl(get()) }
    single { IsOnboardingCarouselDisplayedCacheImpl(get()) }
    single { IsOnboardingFinishedCacheImpl(get()) }
    single { ExtendedOpenAccessTrialStartedCacheImpl(get()) }
    // The open-access caches are independent singletons, so reading one never builds the others.
    single { IsEnforcingPaywallDisplayCacheImpl(get()) }
    single { OpenAccessTrialStartedCacheImpl(get()) }
    single { IsAllCoursesLoadedCacheImpl(get()) }
    single { IsIntroPackCompletedCacheImpl(get()) }
    single { LastCaldeLixSessionHashCacheImpl(get()) }
    single { PendingIc3SessionFinishCacheImpl(get()) }
    single { ShowCaldeLixDayCompleteCacheImpl(get()) }
    single { ShowCaldeLixPartCompleteCacheImpl(get()) }
    single { PlaybackDialogCacheImpl(get()) }
    single { PushTokenCacheImpl(get()) }
    single { IsDefaultReflectionPlayedCacheImpl(get()) }
    single { MeditationPlayCountCacheImpl(get()) }
    single { MeditationReminderSkipCountCacheImpl(get()) }
    single { ReminderDisplayCacheImpl(get()) }
    single { ScheduledCaldeLixDayCacheImpl(get()) }
    single { EnabledMomentCacheImpl(get()) }
    single { NotificationMismatchWarningCountCacheImpl(get()) }
    single { RemoteNotificationsSystemPermissionCacheImpl(get()) }
    single { SystemNotificationPermissionPresentedCountCacheImpl(get()) }
    single { SearchAPIKeyCacheImpl(get()) }
    single { DownloadedSessionsCountCacheImpl(get()) }
    single { TimerDurationSettingsCacheImpl(get()) }
    // This ends the caches that take a resolved dependency; the DataStore caches below take the
    // application context directly.
    single { TimerMelmeVelCacheBaseImpl(get()) }
    // Each DataStore cache is a single, so one object per class serves the whole process.
    single { ActiveSessionCacheDataStore(androidContext()) }
    single { GalleVanProgressCacheDataStore(androidContext()) }
    // This is the only cache in this group that takes resolved dependencies (two) instead of the
    // context; both are looked up by type when it is first built.
    single { agendasettings.GalleVanProgressCache(get(), get()) }
    single { UnbookmarkedSessionsCacheDataStore(androidContext()) }
    single { BackgroundAudioSettingsCacheDataStore(androidContext()) }
    single { ExtendedDailyCacheDataStore(androidContext()) }
    single { ExtendedPracticeSettingsDismissEventCacheDataStore(androidContext()) }
    single { ExtendedTalvoVioCacheDataStore(androidContext()) }
    single { CourseInviteCacheDataStore(androidContext()) }
    single { InviteCacheDataStore(androidContext()) }
    single { IxriDorSettingsCacheDataStore(androidContext()) }
    single { IxriDorPlayerStateCacheDataStore(androidContext()) }
    single { DarkModeSettingCacheDataStore(androidContext()) }
    // This mapper is registered so the app settings source below can ask for it by its exact type.
    single { DarkModeMapper() }
    // The explicit type arguments fix which registered store and mapper are handed to the settings
    // source.
    single { AppSettingsSource(get<DarkModeSettingCacheDataStore>(), get<DarkModeMapper>()) }
    single { LongBoardingCurrentStepCacheDataStore(androidContext()) }
    single { LongBoardingPreferencesCacheDataStore(androidContext()) }
    single { MyListPreferencesCacheDataStore(androidContext()) }
    single { PushNotificationIdsCacheDataStore(androidContext()) }
    single { BelneVioBottomSheetDismissEventCacheDataStore(androidContext()) }
    single { PlayerStateCacheDataStore(androidContext()) }
    single { ProfileTrendsCacheDataStore(androidContext()) }
    single { GarraFenPreferencesCacheDataStore(androidContext()) }
    single { ZenleLorPlayerStateCacheDataStore(androidContext()) }
    single { ZenleLorSettingsCacheDataStore(androidContext()) }
    single { TrendsWeeklyEntriesCacheDataStore(androidContext()) }
    single { TrendsTeachersCacheDataStore(androidContext()) }
    single { TrendsSectionCacheDataStore(androidContext()) }
    single { AddRecentlyPlayedCacheDataStore(androidContext()) }
    single { UpdateUserProgressCacheDataStore(androidContext()) }
    // This is the last context-built cache; the content stores follow.
    single { CalloutCacheDataStore(androidContext()) }

    // The course store over the course DAO (di8 DefinitionFactory2 10, 11, 16 and ServiceDefinitions4 17).
    single { CourseEntityMapper(ItemMapper(), DownloadMapper(), AccountMapper()) }
    // This view mapper is shared by the course, pack and playlist stores below, which all request
    // it by type.
    single { CourseViewMapper2(get()) }
    // This mapper is passed to both course store implementations, so whichever one the bucket
    // picks reuses this one instance.
    single { MediaMapper() }
    // The pack mapper (di8 DefinitionFactory 10): a pack view row with its course rows -> app.content2.ContentItem.
    single { CourseMapper(get<CourseEntityMapper>(), ItemMapper()) }
    // The IO experiment's bucket reads its courses from the pack tree's cache; the others read the course rows,
    // with the authors that the authors' store registers in the Rx store.
    single<CourseDataStore> {
        // This requires the registered InjectionMarker to also be an IoExperimentProvider, or the
        // cast throws when the store is first built. Because this is a single, the bucket is read
        // once, and the chosen store stays for the life of the Koin graph.
        if ((get<InjectionMarker>() as IoExperimentProvider).isIoExperimentBucket) {
            // The course entity mapper fills two argument slots here with the same instance.
            // DownloadQueue.instance is taken from its holder rather than from Koin.
            CourseRepositoryImpl(
                get(), get(), get<CourseViewMapper2>(), get<CourseEntityMapper>(), get<MediaMapper>(), get<CourseEntityMapper>(),
                DownloadQueue.instance
            )
        } else {
            // The returned store is dropped on purpose: resolving it makes Koin build the author
            // store before the offline course repository, so whatever that construction sets up
            // already exists.
            get<AuthorDataStore>()
            // MeditationStore is passed as the object itself rather than resolved, so this branch
            // never goes through the MeditationCache definition.
            CourseOfflineRepository(get(), MeditationStore, get<CourseViewMapper2>(), get<CourseEntityMapper>(), get<MediaMapper>())
        }
    }
    // The pack store (di8 DefinitionFunction 23 outside the IO experiment's bucket): the pack tree with its
    // courses, cached in the Rx store, and the writes of a content sync with their mappers.
    single { SessionMapper() }
    // This mapper tree is built here rather than resolved. The unit mapper sits inside the phase
    // mapper, and the same CompletionScreenEntityMapper object is handed to the unit, phase and
    // program levels.
    single {
        ProgramEntityMapper(
            PhaseEntityMapper(UnitEntityMapper(ContentItemModelMapper(), CompletionScreenEntityMapper), CompletionScreenEntityMapper),
            CompletionScreenEntityMapper, SpeakerMapper()
        )
    }
    // Besides the mappers resolved by type, this constructor gets fresh playlist, collection, list
    // and profile mappers made only for this repository.
    single {
        PackRepository(
            get<PackDao>(), MeditationStore, get<CourseMapper>(), get<CourseViewMapper2>(), get<SessionMapper>(),
            PlaylistMapper(ItemSummaryMapper()), CollectionMapper2(), CollectionMapper(ItemMapper3()), ListMapper(), ProfileMapper(),
            get<ProgramEntityMapper>()
        )
    } bind ItemRepository::class
    // The moment source and the reflections over the same cache (di8 ServiceDefinitions4 18's OfflineItemSource and
    // ReflectionStoreHolder slots).
    single { CourseCacheSource(get<CourseDao>(), get<MeditationCache>(), get<CourseEntityMapper>()) }
    // This is kept as a single so the reflection store gets a shared instance rather than its own.
    single { LanguageMapper() }
    // The reflection store and the course cache source request the same MeditationCache singleton,
    // so they work over one cache.
    single { ReflectionCacheRepository(get<ReflectionDao>(), get<MeditationCache>(), get<LanguageMapper>()) }
    // Both background audio entity mappers are created inline for this repository only. The cache
    // delay comes from the primitive's INSTANCE, not from Koin.
    single {
        BackgroundAudioRepository(
            get<BackgroundAudioDao>(), get<MeditationCache>(), BackgroundAudioDataModelEntityMapper(),
            BackgroundAudioCategoryModelEntityMapper(), CacheDelayInMillisPrimitive.INSTANCE
        )
    }

    // The user's pinned items (di8 ModuleDefinitions 16): the IO experiment's bucket picks the
    // coroutine cache, the others the Rx one.
    single { ContentRefMapper() }
    // Held as a single so every pinned-item repository built below gets this same mapper instance.
    single { ReferenceMapper() }
    // The suppression covers the cast below. Because generic types are erased, casting to
    // DataMapper<Any, Any> is not checked at run time.
    @Suppress("UNCHECKED_CAST")
    factory {
        // This definition is a factory, so every request builds a new repository and reads the
        // bucket again, unlike the singles around it.
        val referenceMapper = get<ReferenceMapper>() as DataMapper<Any, Any>
        if ((get<InjectionMarker>() as IoExperimentProvider).isIoExperimentBucket) {
            // The two branches differ only in the third argument: here it is the MeditationCache
            // from Koin, in the other branch the MeditationStore object.
            PinnedItemRepository(get<UserPinnedItemDao>(), get<UserPinnedItemDao>(), get<MeditationCache>(), get<ContentRefMapper>(), referenceMapper)
        } else {
            // The same DAO singleton fills both of the first two argument slots in either branch.
            PinnedItemRepository(get<UserPinnedItemDao>(), get<UserPinnedItemDao>(), MeditationStore, get<ContentRefMapper>(), referenceMapper)
        }
    }

    // The authors' store (di8 DefinitionFactory 9 outside the IO experiment's bucket): built, it registers the
    // author maps of packs and courses that the pack tree waits on.
    single<AuthorCourseDao> { AuthorCourseDao_Impl(get<AppDatabase>()) }
    // This is registered as AuthorDataStore, so the get<AuthorDataStore>() in the course store
    // definition finds it. The DAO it uses is generated over the AppDatabase singleton.
    single<AuthorDataStore> { AuthorRepository(get<AuthorCourseDao>(), MeditationStore, get<SessionMapper>()) }

    // The stored playlists (di8 ServiceDefinitions3 4, 13-15, DefinitionFunction 21): outside the IO experiment's
    // bucket di8 builds app.cache2.PlaylistRepository2, another version that stays out of the build.
    factory { app.mapper7.ItemSummaryMapper() }
    factory { app.mapper7.PlaylistMapper(get<app.mapper7.ItemSummaryMapper>()) }
    factory { app.mapper7.CourseMapper2() }
    factory { app.mapper7.EntityModelMapper() }
    // The view mapper combines the shared course entity mapper singleton with a fresh entity model
    // mapper from the factory above it.
    factory { app.mapper7.CourseViewMapper(get<CourseEntityMapper>(), get<app.mapper7.EntityModelMapper>()) }
    // This is registered only under RemoteSource, so asking Koin for app.cache2.PlaylistRepository
    // by its own type finds nothing; callers must request RemoteSource.
    single<app.playlist2.RemoteSource> {
        app.cache2.PlaylistRepository(
            get<dao.PlaylistDao>(), get<dao.UserContentPointerDao>(), get<MeditationCache>(), get<app.mapper7.CourseMapper2>(), get<CourseEntityMapper>(),
            get<app.mapper7.PlaylistMapper>(), get<app.mapper7.CourseViewMapper>(), CacheDelayInMillisPrimitive.INSTANCE
        )
    }

    // The playlist service and the playlists as the app reads them (di8 ServiceDefinitions3 5-10 and 12): the IO
    // experiment's bucket picks the service's coroutine calls (mode 0), the others its Rx queries (mode 1).
    single { app.workers.PlaylistWorkConfig(androidx.work.WorkManager.getInstance(androidContext())) }
    // The backoff policy and data mapper arguments are fixed at 0. Only the last int depends on
    // the bucket, and it is read once because this definition is a single.
    single {
        app.mapping2.PlaylistRepository(
            get(), get(), get(), app.mapping2.BackoffPolicy(0), app.mapping2.DataMapper(0),
            if ((get<InjectionMarker>() as IoExperimentProvider).isIoExperimentBucket) 0 else 1
        )
    }
    // The suppression covers the unchecked cast of ItemDataMapper to DataMapper<Any, Any> inside
    // the model mapper's construction.
    @Suppress("UNCHECKED_CAST")
    single<app.markers4.AudioDownloadRepository> {
        // This repository is registered only as AudioDownloadRepository, so that is the type
        // callers must ask for. Its three leading dependencies are resolved by type.
        app.playlist2.PlaylistRepository(
            get(), get(), get(),
            app.playlist2.PlaylistModelMapper(get<data.mapper.item.ItemDataMapper>() as DataMapper<Any, Any>),
            app.playlist2.PlaylistBaseDataMapper()
        )
    }

    // The user's pinned items as the service and the app read them (di8 ModuleDefinitions 11, 14, 15 and 18): the
    // IO experiment's bucket gives the service 0, the others 1.
    single {
        // Both response mappers get a fixed 1, while the last argument follows the bucket in the
        // same way as the other bucket-dependent stores.
        app.repository.ContentRepository(
            get(), get(), get(), app.quote2.QuoteResponseMapper(1), app.mapper4.ResponseMapper(1),
            if ((get<InjectionMarker>() as IoExperimentProvider).isIoExperimentBucket) 0 else 1
        )
    }
    // These two pinned-item mappers are factories, so the repository below gets instances of its
    // own.
    factory { pinneditems.RecommendedPinnedItemMapper() }
    factory { pinneditems.PinnedItemMapper() }
    // WorkManager.getInstance returns the process-wide WorkManager, which must already be
    // initialized. This provider and the playlist work config share that same WorkManager.
    single { app.sync5.WorkConstraintsProvider(androidx.work.WorkManager.getInstance(androidContext())) }
    single {
        // The pinned-item mappers are requested by their exact types, which makes them fresh
        // factory instances rather than shared ones.
        pinneditems.UserPinnedItemsRepository(
            get(), get(), get(), get<pinneditems.RecommendedPinnedItemMapper>(), get<pinneditems.PinnedItemMapper>()
        )
    }

    // The programs (di8 DefinitionFactory 18-25): the stored program tree with its courses, as models.
    factory { app.program.CompletionScreenDataMapper() }
    // The pack installer reuses the shared item data mapper singleton that the playlist model
    // mapper also uses.
    factory { app.program.PackInstaller(get<data.mapper.item.ItemDataMapper>()) }
    // Every request for this downloader builds a new installer and a new completion-screen mapper
    // under it.
    factory { app.program.PackDownloader(get<app.program.PackInstaller>(), get<app.program.CompletionScreenDataMapper>()) }
    // Each program part mapper brings its own downloader chain with it.
    factory { app.program.ProgramPartDataMapper(get<app.program.PackDownloader>(), get<app.program.CompletionScreenDataMapper>()) }
    // Requesting this mapper builds the whole chain at once: a part mapper, a downloader, an
    // installer and their completion-screen mappers.
    factory { app.program.ProgramDataMapper(get<app.program.ProgramPartDataMapper>(), get<app.program.CompletionScreenDataMapper>()) }
    // The program flow provider uses the shared ProgramEntityMapper tree; its last int follows the
    // bucket and is fixed once the single is built.
    single {
        app.cache2.ProgramFlowProvider(
            get<dao.ProgramDao>(), get<ProgramEntityMapper>(),
            if ((get<InjectionMarker>() as IoExperimentProvider).isIoExperimentBucket) 0 else 1
        )
    }
    // As a single, this repository keeps the one ProgramDataMapper chain made when it was first
    // built. It also reads courses from whichever CourseDataStore the bucket chose.
    single { app.program.ProgramRepository(get(), get<CourseDataStore>(), get<app.program.ProgramDataMapper>()) }
}
