/*
 * Builds one object for a dependency container, chosen by an integer index: each call to invoke
 * reads definitionIndex and runs exactly one branch of the when expression. That branch pulls its
 * collaborators from the given Koin Scope, casts each to the expected type and passes them by
 * position to a constructor; indexes 0 to 4 instead return a DAO from the AppDatabase in the
 * scope. Several branches consume types that other branches here construct, so those types must
 * also be registered in the same scope. For example, the home navigation controller needs the
 * experiment adapter, the sleep-player use case and the onboarding state. Index 26 chooses one of
 * two variants of the summary repository when it is built, and any unlisted index falls back to a
 * new Repository.
 */
package app.di8

import account.AccountService
import app.network3.ApolloWrapper
import androidx.work.WorkManager as AppContext
import app.author.AuthorDataStore
import author.AuthorDetailsMapper
import authordetails.AuthorDetailsProvider
import app.billing.BillingManager2
import channels.ArchiveRepository
import channels.ChannelRepository
import channels.ReleaseRepository
import channels.Repository
import constraints.ContentUpdateConstraints
import contentupdate.ContentUpdateSource
import app.cache2.BackgroundAudioRepository
import core.ItemOwner
import core.OfflineItemSource
import core.ReflectionStoreHolder
import course.CourseRepository
import coursedata.CourseContentRepository
import app.functions4.CourseDataStore
import coursedetails.GetCourseDetailsUseCase
import app.meditation.usecase.LoadAllCoursesUseCase
import courseusecase.GetCourseByIdUseCase
import app.workers2.GarraFenTrackScheduler
import app.deeplink.DeepLinkParser
import dialogs.DialogNavigator
import downloadcache.DownloadSettingsCache
import downloadqueue.DownloadQueue
import downloadqueue.DownloadQueueProvider
import app.cache.download.DownloadSettingsRepository
import app.threading.ThreadExecutor
import app.experiment3.ExperimentRepository
import app.experiment.ExperimentUseCaseAdapter
import extensions.ScopeExtensions
import app.faq.FetchFaqsUseCase
import app.storage.file.FileDirectoryHolder
import app.filter2.FilterManagerScope
import app.navigation5.CompositeGlobalNavigator
import ixridor.IsIxriDorSettingsDismissedUseCase
import ixridor.IsZenleLorSettingsDismissedUseCase
import ixridor.flow.StartIxriDorUseCase
import app.home.navigation.HomeNavigationController
import identity.IdentityStorageProvider
import caldelix.GetIntroPackUseCase
import caldelix.IsUserEnrolledInIc3Variant
import app.course.summaries.CaldeLixSummaryRepository
import ioexperiment.IoExperimentProviderImpl
import io.IoExperimentProvider
import data.mapper.item.ItemDataMapper
import data.mapper.item.ItemSummaryMapper
import data.mapper.item.ProgressDataMapper
import app.content2.ItemRepository
import lambdas.LambdaAdapter
import app.logging4.WafBlockLogger
import app.mapper.Mapper
import app.mapper7.MediaMapper
import moment.usecase.ObserveMomentListUseCase
import moment.usecase.ToggleMomentsNotificationsUseCase
import app.notifications.settings.MomentSettingsStateMapper
import navigation.NavigationSource
import app.network.NetworkManager
import app.notifications2.CombinedSettingsObserver
import app.downloads.OfflineContentManager
import app.faq.ui.OnboardingState
import onboardingstate.OnboardingStateProvider
import packloading.PackLoader
import packs.DefaultPackHandler
import packs.PackDataStore
import parameters.ParametersHolder
import app.course.details.PlayerModeManager
import app.profile4.ObservePlaylistsSnapshotUseCase
import app.usecase2.MarkAllContentAvailableUseCase
import app.usecase2.UserPreferenceChangeUseCase
import prefs.PreferenceStore
import qualifiers.Qualifiers
import queue.DownloadQueueAdapter
import app.quote4.QuoteDateChangeUseCase
import app.reflection2.DefaultReflectionIdInjectablePrimitive
import app.playlist2.RemoteSource
import data.tag.RemoteNotificationMapper
import app.resources2.ResourceReader
import app.network.auth.ResponseValidator
import app.user.UserDetailsMapper
import app.scheduling.SchedulerProvider
import org.koin.core.scope.Scope
import app.screenshot.ScreenshotSaver
import app.share.ShareContentRepository
import sleep.navigation.NavigateToSleepPlayerUseCase
import app.pritetec.ZenleLorPlaylistUseCase
import app.sleep.GetSleepTalkCoursesUseCase
import zenlelor.GetZenleLorSettingsUseCase
import tracking.ExploreTracker
import app.cache.trackdownload.RemoveDownloadedTracksScheduler
import trackdownload.TrackDownloadCache
import app.cache.trackdownload.TrackDownloadScheduler
import app.cache.trackdownload.UpdateThumbnailsScheduler
import app.support.FetchUserUseCase
import userdetails.UserDetailsMapperImpl
import usersettings.UserSettingsMapper
import editprofile.UserViewItemMapper
import app.work6.WorkConstraints

import kotlin.jvm.functions.Function2

import org.quasania.android.analytics.AnalyticsManager
import org.quasania.android.cache.daily.NextRandomizedZenmeTroIdCacheImpl
import org.quasania.android.cache.db.AppDatabase
import org.quasania.android.cache.deeplink.IsDeepLinkProcessingCacheImpl
import org.quasania.android.cache.downloadsettings.DailyDownloadSettingsCacheImpl
import org.quasania.android.cache.downloadsettings.GarraFenDownloadSettingsCacheImpl
import org.quasania.android.cache.files.IsThumbnailImagesDownloadFinishedImpl
import org.quasania.android.cache.files.OutOfSpaceAlertDialogCacheImpl
import org.quasania.android.cache.files.RemoveDownloadedTracksCacheImpl
import org.quasania.android.cache.lessons.CoursesFinishedCounterCacheImpl
import org.quasania.android.cache.reflection.playerstate.IsDefaultReflectionPlayedCacheImpl
import org.quasania.android.cache.smartdownload.DownloadedSessionsCountCacheImpl

/**
 * Builds one dependency definition, selected by [definitionIndex].
 */
@Suppress("ClassName", "UNUSED_PARAMETER", "UNUSED_VARIABLE", "UNCHECKED_CAST", "VARIABLE_WITH_REDUNDANT_INITIALIZER", "KotlinRedundantDiagnosticSuppress")
class ServiceDefinitions4(val definitionIndex: Int) : Function2<Scope, ParametersHolder, Any> {
    /**
     * Nothing is resolved until invoke runs, and each branch calls scope.get once per dependency.
     * Koin throws when no definition matches the requested class and qualifier, and each following
     * as cast throws ClassCastException when the bound object is not of the cast type. The result
     * is typed Any whatever the branch; for example, definitionIndex 15 returns a
     * DownloadQueueAdapter as Any. Indexes outside 0 to 28, such as -1 or 29, reach the else
     * branch and get a new Repository, the same as index 23.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): Any = when (definitionIndex) {
        0 -> run {
            // The five database branches make the same AppDatabase lookup, so every DAO returned
            // here comes from whichever database instance the scope provides at the time of the
            // call.
            val db = (scope.get(AppDatabase::class, null, null) as AppDatabase)
            db.packCourseDao()
        }
        1 -> run {
            val db = (scope.get(AppDatabase::class, null, null) as AppDatabase)
            db.experimentVariantDao()
        }
        2 -> run {
            val db = (scope.get(AppDatabase::class, null, null) as AppDatabase)
            db.courseDao()
        }
        3 -> run {
            val db = (scope.get(AppDatabase::class, null, null) as AppDatabase)
            db.courseTagDao()
        }
        4 -> run {
            val db = (scope.get(AppDatabase::class, null, null) as AppDatabase)
            db.widgetDao()
        }
        5 -> run {
            // ContentUpdateSource is the only input of this cache, so a scope without that binding
            // fails here before the constructor runs.
            val explicit = (scope.get(ContentUpdateSource::class, null, null) as ContentUpdateSource)
            IsDeepLinkProcessingCacheImpl(explicit)
        }
        6 -> run {
            // Both constructors run, but because run returns its last expression, only the
            // OnboardingState built on the next line becomes the result of this branch.
            IdentityStorageProvider()
            OnboardingState()
        }
        7 -> run {
            val explicit = (scope.get(ExperimentRepository::class, null, null) as ExperimentRepository)
            val explicit2 = (scope.get(ThreadExecutor::class, null, null) as ThreadExecutor)
            val explicit3 = (scope.get(SchedulerProvider::class, null, null) as SchedulerProvider)
            // Only the thread executor and the scheduler provider are forwarded, in that order,
            // together with the literal 1. Index 9 later resolves this adapter type as its tenth
            // constructor argument.
            ExperimentUseCaseAdapter(explicit2, explicit3, 1)
        }
        8 -> run {
            // The lookups run in this order, but the constructor below receives the values in a
            // different order.
            val explicit = (scope.get(GetZenleLorSettingsUseCase::class, null, null) as GetZenleLorSettingsUseCase)
            val explicit2 = (scope.get(IsIxriDorSettingsDismissedUseCase::class, null, null) as IsIxriDorSettingsDismissedUseCase)
            val explicit3 = (scope.get(IsZenleLorSettingsDismissedUseCase::class, null, null) as IsZenleLorSettingsDismissedUseCase)
            val explicit4 = (scope.get(GetSleepTalkCoursesUseCase::class, null, null) as GetSleepTalkCoursesUseCase)
            val explicit5 = (scope.get(ZenleLorPlaylistUseCase::class, null, null) as ZenleLorPlaylistUseCase)
            val explicit6 = (scope.get(StartIxriDorUseCase::class, null, null) as StartIxriDorUseCase)
            val explicit7 = (scope.get(NetworkManager::class, null, null) as NetworkManager)
            // Arguments are positional and differ from the fetch order: the sleep-talk courses use
            // case and the playlist use case go second and third, ahead of the two
            // dismissed-settings checks. Reordering the constructor therefore means reordering
            // this argument list, not the lookups above.
            NavigateToSleepPlayerUseCase(explicit, explicit4, explicit5, explicit2, explicit3, explicit6, explicit7)
        }
        9 -> run {
            // The NavigationSource is the only value in this file taken from the call parameters
            // rather than from the scope. It is read at position 0 and becomes the first
            // constructor argument, so whoever requests this controller must supply it.
            val p0 = (params.elementAt(0, NavigationSource::class) as NavigationSource)
            val explicit = (scope.get(UserPreferenceChangeUseCase::class, null, null) as UserPreferenceChangeUseCase)
            val explicit2 = (scope.get(FetchFaqsUseCase::class, null, null) as FetchFaqsUseCase)
            val explicit3 = (scope.get(LoadAllCoursesUseCase::class, null, null) as LoadAllCoursesUseCase)
            val explicit4 = (scope.get(ObserveMomentListUseCase::class, null, null) as ObserveMomentListUseCase)
            val explicit5 = (scope.get(ToggleMomentsNotificationsUseCase::class, null, null) as ToggleMomentsNotificationsUseCase)
            val explicit6 = (scope.get(CombinedSettingsObserver::class, null, null) as CombinedSettingsObserver)
            val explicit7 = (scope.get(MarkAllContentAvailableUseCase::class, null, null) as MarkAllContentAvailableUseCase)
            val explicit8 = (scope.get(FetchUserUseCase::class, null, null) as FetchUserUseCase)
            val explicit9 = (scope.get(ExperimentUseCaseAdapter::class, null, null) as ExperimentUseCaseAdapter)
            val explicit10 = (scope.get(QuoteDateChangeUseCase::class, null, null) as QuoteDateChangeUseCase)
            val explicit11 = (scope.get(AccountService::class, null, null) as AccountService)
            val explicit12 = (scope.get(ObservePlaylistsSnapshotUseCase::class, null, null) as ObservePlaylistsSnapshotUseCase)
            val explicit13 = (scope.get(GetIntroPackUseCase::class, null, null) as GetIntroPackUseCase)
            val explicit14 = (scope.get(GetCourseByIdUseCase::class, null, null) as GetCourseByIdUseCase)
            val explicit15 = (scope.get(GetCourseDetailsUseCase::class, null, null) as GetCourseDetailsUseCase)
            val explicit16 = (scope.get(AuthorDetailsProvider::class, null, null) as AuthorDetailsProvider)
            val explicit17 = (scope.get(MomentSettingsStateMapper::class, null, null) as MomentSettingsStateMapper)
            // The object registered under OnboardingState, which index 6 constructs, is used as
            // the OnboardingStateProvider argument, so it must implement that type or this cast
            // throws.
            val explicit18 = (scope.get(OnboardingState::class, null, null) as OnboardingStateProvider)
            val explicit19 = (scope.get(UserViewItemMapper::class, null, null) as UserViewItemMapper)
            val explicit20 = (scope.get(AnalyticsManager::class, null, null) as AnalyticsManager)
            val explicit21 = (scope.get(NetworkManager::class, null, null) as NetworkManager)
            val explicit22 = (scope.get(PreferenceStore::class, null, null) as PreferenceStore)
            val explicit23 = (scope.get(BillingManager2::class, null, null) as BillingManager2)
            val explicit24 = (scope.get(ExploreTracker::class, null, null) as ExploreTracker)
            val explicit25 = (scope.get(ShareContentRepository::class, null, null) as ShareContentRepository)
            val explicit26 = (scope.get(CompositeGlobalNavigator::class, null, null) as CompositeGlobalNavigator)
            val explicit27 = (scope.get(PlayerModeManager::class, null, null) as PlayerModeManager)
            // This is the only lookup in the file with a qualifier: the filter scope is selected
            // by the name exploreFilterManagerScope, so in Koin an unnamed FilterManagerScope
            // binding does not satisfy it.
            val explicit28 = (scope.get(FilterManagerScope::class, Qualifiers.named("exploreFilterManagerScope"), null) as FilterManagerScope)
            val explicit29 = (scope.get(ResourceReader::class, null, null) as ResourceReader)
            val explicit30 = (scope.get(DialogNavigator::class, null, null) as DialogNavigator)
            // The sleep-player use case that index 8 constructs is injected here, so its seven
            // dependencies must also be resolvable whenever this controller is built.
            val explicit31 = (scope.get(NavigateToSleepPlayerUseCase::class, null, null) as NavigateToSleepPlayerUseCase)
            val explicit32 = (scope.get(IsUserEnrolledInIc3Variant::class, null, null) as IsUserEnrolledInIc3Variant)
            // All 33 arguments, p0 followed by explicit to explicit32, are passed in lookup order.
            // Adding a constructor parameter therefore needs both a new lookup above and a
            // matching slot at the same position here.
            HomeNavigationController(
                p0,
                explicit,
                explicit2,
                explicit3,
                explicit4,
                explicit5,
                explicit6,
                explicit7,
                explicit8,
                explicit9,
                explicit10,
                explicit11,
                explicit12,
                explicit13,
                explicit14,
                explicit15,
                explicit16,
                explicit17,
                explicit18,
                explicit19,
                explicit20,
                explicit21,
                explicit22,
                explicit23,
                explicit24,
                explicit25,
                explicit26,
                explicit27,
                explicit28,
                explicit29,
                explicit30,
                explicit31,
                explicit32
            )
        }
        // Needs no dependencies, and each call constructs a new parser.
        10 -> DeepLinkParser()
        11 -> run {
            // Two cache implementations are requested by their concrete Impl classes and passed
            // next to the DownloadSettingsCache abstraction, so the scope must bind those Impl
            // classes under their own class keys, not only under interfaces.
            val explicit = (scope.get(DailyDownloadSettingsCacheImpl::class, null, null) as DailyDownloadSettingsCacheImpl)
            val explicit2 = (scope.get(GarraFenDownloadSettingsCacheImpl::class, null, null) as GarraFenDownloadSettingsCacheImpl)
            val explicit3 = (scope.get(DownloadSettingsCache::class, null, null) as DownloadSettingsCache)
            val explicit4 = (scope.get(FileDirectoryHolder::class, null, null) as FileDirectoryHolder)
            val explicit5 = (scope.get(GarraFenTrackScheduler::class, null, null) as GarraFenTrackScheduler)
            val explicit6 = (scope.get(DownloadQueue::class, null, null) as DownloadQueue)
            // The six arguments follow the lookup order exactly.
            DownloadSettingsRepository(explicit, explicit2, explicit3, explicit4, explicit5, explicit6)
        }
        12 -> run {
            val explicit = (scope.get(CourseRepository::class, null, null) as CourseRepository)
            val explicit2 = (scope.get(CourseDataStore::class, null, null) as CourseDataStore)
            val explicit3 = (scope.get(ItemRepository::class, null, null) as ItemRepository)
            val explicit4 = (scope.get(AuthorDataStore::class, null, null) as AuthorDataStore)
            val explicit5 = (scope.get(PackDataStore::class, null, null) as PackDataStore)
            val explicit6 = (scope.get(ItemOwner::class, null, null) as ItemOwner)
            // This lookup and the next five fetch by concrete class but keep only the Mapper type,
            // so each of those six bindings, including PackLoader and DefaultPackHandler, must
            // implement Mapper or the cast throws.
            val explicit7 = (scope.get(ItemDataMapper::class, null, null) as Mapper)
            val explicit8 = (scope.get(PackLoader::class, null, null) as Mapper)
            val explicit9 = (scope.get(AuthorDetailsMapper::class, null, null) as Mapper)
            val explicit10 = (scope.get(DefaultPackHandler::class, null, null) as Mapper)
            // ProgressDataMapper and RemoteNotificationMapper are the types that indexes 19 and 20
            // construct, so this repository depends on those definitions being registered.
            val explicit11 = (scope.get(ProgressDataMapper::class, null, null) as Mapper)
            val explicit12 = (scope.get(RemoteNotificationMapper::class, null, null) as Mapper)
            val explicit13 = (scope.get(UpdateThumbnailsScheduler::class, null, null) as UpdateThumbnailsScheduler)
            val explicit14 = (scope.get(CoursesFinishedCounterCacheImpl::class, null, null) as CoursesFinishedCounterCacheImpl)
            val explicit15 = (scope.get(NextRandomizedZenmeTroIdCacheImpl::class, null, null) as NextRandomizedZenmeTroIdCacheImpl)
            // All fifteen dependencies are passed in the same order they were looked up.
            CourseContentRepository(
                explicit,
                explicit2,
                explicit3,
                explicit4,
                explicit5,
                explicit6,
                explicit7,
                explicit8,
                explicit9,
                explicit10,
                explicit11,
                explicit12,
                explicit13,
                explicit14,
                explicit15
            )
        }
        13 -> run {
            // AppContext is the import alias for androidx.work.WorkManager, so this lookup
            // resolves the WorkManager binding, not an Android Context.
            val explicit = (scope.get(AppContext::class, null, null) as AppContext)
            val explicit2 = (scope.get(TrackDownloadCache::class, null, null) as TrackDownloadCache)
            TrackDownloadScheduler(explicit, explicit2)
        }
        14 -> run {
            val ctx = (ScopeExtensions.getApplication(scope))
            // ScreenshotSaver uses the same TrackDownloadCache binding as the
            // TrackDownloadScheduler of index 13, while its first argument comes from
            // ScopeExtensions.getApplication instead of scope.get.
            val explicit = (scope.get(TrackDownloadCache::class, null, null) as TrackDownloadCache)
            ScreenshotSaver(ctx, explicit)
        }
        15 -> run {
            val explicit = (scope.get(DownloadQueueProvider::class, null, null) as DownloadQueueProvider)
            // Wraps the DownloadQueueProvider; index 18 resolves this adapter type as one of the
            // dependencies of OfflineContentManager.
            DownloadQueueAdapter(explicit)
        }
        16 -> ItemSummaryMapper()
        17 -> MediaMapper()
        18 -> run {
            // Besides the shared stores and repositories, this branch consumes the track
            // scheduler, screenshot saver, queue adapter and summary mapper that indexes 13, 14,
            // 15 and 16 construct. It also requests several cache implementations by their
            // concrete classes.
            val explicit = (scope.get(CourseDataStore::class, null, null) as CourseDataStore)
            val explicit2 = (scope.get(BackgroundAudioRepository::class, null, null) as BackgroundAudioRepository)
            val explicit3 = (scope.get(ReflectionStoreHolder::class, null, null) as ReflectionStoreHolder)
            val explicit4 = (scope.get(PackDataStore::class, null, null) as PackDataStore)
            val explicit5 = (scope.get(OfflineItemSource::class, null, null) as OfflineItemSource)
            val explicit6 = (scope.get(DownloadQueueAdapter::class, null, null) as DownloadQueueAdapter)
            val explicit7 = (scope.get(CourseRepository::class, null, null) as CourseRepository)
            val explicit8 = (scope.get(ItemRepository::class, null, null) as ItemRepository)
            val explicit9 = (scope.get(RemoteSource::class, null, null) as RemoteSource)
            val explicit10 = (scope.get(TrackDownloadScheduler::class, null, null) as TrackDownloadScheduler)
            val explicit11 = (scope.get(RemoveDownloadedTracksScheduler::class, null, null) as RemoveDownloadedTracksScheduler)
            val explicit12 = (scope.get(ContentUpdateConstraints::class, null, null) as ContentUpdateConstraints)
            val explicit13 = (scope.get(GarraFenTrackScheduler::class, null, null) as GarraFenTrackScheduler)
            val explicit14 = (scope.get(IsDefaultReflectionPlayedCacheImpl::class, null, null) as IsDefaultReflectionPlayedCacheImpl)
            val explicit15 = (scope.get(DefaultReflectionIdInjectablePrimitive::class, null, null) as DefaultReflectionIdInjectablePrimitive)
            val explicit16 = (scope.get(ScreenshotSaver::class, null, null) as ScreenshotSaver)
            val explicit17 = (scope.get(UpdateThumbnailsScheduler::class, null, null) as UpdateThumbnailsScheduler)
            val explicit18 = (scope.get(OutOfSpaceAlertDialogCacheImpl::class, null, null) as OutOfSpaceAlertDialogCacheImpl)
            val explicit19 = (scope.get(IsThumbnailImagesDownloadFinishedImpl::class, null, null) as IsThumbnailImagesDownloadFinishedImpl)
            val explicit20 = (scope.get(DownloadedSessionsCountCacheImpl::class, null, null) as DownloadedSessionsCountCacheImpl)
            val explicit21 = (scope.get(ItemDataMapper::class, null, null) as ItemDataMapper)
            val explicit22 = (scope.get(ItemSummaryMapper::class, null, null) as ItemSummaryMapper)
            val explicit23 = (scope.get(RemoveDownloadedTracksCacheImpl::class, null, null) as RemoveDownloadedTracksCacheImpl)
            // The constructor order differs widely from the lookup order. CourseRepository
            // (explicit7) comes first; the item repository and remote source follow the offline
            // source. The out-of-space, thumbnail, removal and session-count caches come before
            // the two mappers, and the track scheduler comes before the queue adapter. When
            // changing this list, match each argument by its variable, not by its position.
            OfflineContentManager(
                explicit7,
                explicit,
                explicit2,
                explicit3,
                explicit4,
                explicit5,
                explicit8,
                explicit9,
                explicit18,
                explicit19,
                explicit23,
                explicit20,
                explicit21,
                explicit22,
                explicit10,
                explicit6,
                explicit11,
                explicit12,
                explicit13,
                explicit14,
                explicit15,
                explicit16,
                explicit17
            )
        }
        19 -> run {
            // ItemDataMapper and DefaultPackHandler are both taken as plain Mapper, the same way
            // index 12 uses them.
            val explicit = (scope.get(ItemDataMapper::class, null, null) as Mapper)
            val explicit2 = (scope.get(DefaultPackHandler::class, null, null) as Mapper)
            ProgressDataMapper(explicit, explicit2)
        }
        // Takes no dependencies from the scope; every instance receives the same constant
        // argument.
        20 -> RemoteNotificationMapper(0)
        21 -> ReleaseRepository()
        22 -> ArchiveRepository()
        23 -> Repository()
        // This branch has the same construction as index 22: both return a new ArchiveRepository
        // with no arguments.
        24 -> ArchiveRepository()
        25 -> run {
            // The Repository binding, built by index 23 and by the default branch, is used here
            // only through its Mapper type.
            val explicit = (scope.get(Repository::class, null, null) as Mapper)
            LambdaAdapter(explicit)
        }
        26 -> run {
            // The first argument is 0 inside the IO experiment bucket and 1 outside of it
            if (((scope.get(IoExperimentProvider::class, null, null) as IoExperimentProvider) as IoExperimentProviderImpl).isIoExperimentBucket) {
                val explicit = (scope.get(ApolloWrapper::class, null, null) as ApolloWrapper)
                val explicit2 = (scope.get(ResponseValidator::class, null, null) as ResponseValidator)
                val explicit3 = (scope.get(WafBlockLogger::class, null, null) as WafBlockLogger)
                val explicit4 = (scope.get(UserDetailsMapperImpl::class, null, null) as UserDetailsMapper)
                // Both branches make the same four lookups and pass the WafBlockLogger third and
                // the ResponseValidator last, the reverse of their lookup order; only the leading
                // constant differs between the branches.
                CaldeLixSummaryRepository(0, explicit, explicit3, explicit4, explicit2)
            } else {
                val explicit5 = (scope.get(ApolloWrapper::class, null, null) as ApolloWrapper)
                val explicit6 = (scope.get(ResponseValidator::class, null, null) as ResponseValidator)
                val explicit7 = (scope.get(WafBlockLogger::class, null, null) as WafBlockLogger)
                val explicit8 = (scope.get(UserDetailsMapperImpl::class, null, null) as UserDetailsMapper)
                CaldeLixSummaryRepository(1, explicit5, explicit7, explicit8, explicit6)
            }
        }
        27 -> run {
            // The WorkManager binding is resolved through the AppContext alias here as well, and
            // it is the only input of WorkConstraints.
            val explicit = (scope.get(AppContext::class, null, null) as AppContext)
            WorkConstraints(explicit)
        }
        28 -> run {
            // Collects the summary repository of index 26, the four Mapper-typed repositories and
            // the adapter built by indexes 21 to 25, and the WorkConstraints of index 27. Building
            // a ChannelRepository therefore depends on the experiment-based choice made in index
            // 26.
            val explicit = (scope.get(CaldeLixSummaryRepository::class, null, null) as CaldeLixSummaryRepository)
            val explicit2 = (scope.get(UserSettingsMapper::class, null, null) as UserSettingsMapper)
            val explicit3 = (scope.get(Repository::class, null, null) as Mapper)
            val explicit4 = (scope.get(ReleaseRepository::class, null, null) as Mapper)
            val explicit5 = (scope.get(ArchiveRepository::class, null, null) as Mapper)
            val explicit6 = (scope.get(LambdaAdapter::class, null, null) as Mapper)
            val explicit7 = (scope.get(WorkConstraints::class, null, null) as WorkConstraints)
            // The seven arguments are passed in lookup order.
            ChannelRepository(explicit, explicit2, explicit3, explicit4, explicit5, explicit6, explicit7)
        }
        else -> Repository()
    }
}
