/*
 * Builds application objects on demand through one two-argument function object whose fixed
 * dispatchId picks the object to construct. Most branches cast the first argument to t30.a and
 * give each constructor parameter the result of scope.b for the class written beside it. The
 * second argument is read only by branches 6 and 7, where it is an Int of change bits for
 * composer.O, and by branch 15, where it is a p30.a carrying a MeditationType. Several branches
 * build types that other branches request by class, such as ResourceSelector, AnalyticsReporter,
 * RenameCourseUseCase and AddTimeSettingsMapper, but nothing here links the branches directly.
 */
package app.di2

import app.addtime.AddTimeSettingsMapper
import app.addtime.AddTimeViewModel
import app.analytics.reporter.AnalyticsReporter
import app.bookmark2.GetBookmarkedPacks
import app.bookmark2.GetBookmarkedSessions
import app.bookmark2.RenameCourseUseCase
import app.cache.trace.TraceCache
import app.callbacks4.LoggedInStateObserver
import app.content9.MeditationSelector
import app.coroutines.action.EventReducer
import app.course.download.ObserveDownloadStateUseCase
import app.course.usecase.GetCourseOrDetailsUseCase
import app.crashreporting.ErrorFilter
import app.crashreporting.FilteringCrashTree
import app.crashreporting.NetworkErrorClassifier
import app.crashreporting.PlayUpdateErrorClassifier
import app.customisation.CustomisationRepository
import app.customname.CustomNameDependencies
import app.experience.level.LevelOfExperienceViewModelFactory
import app.experience.usecase.LevelOfExperienceUseCase
import app.experiment.ClearExperimentsUseCase
import app.experiment.ExperimentAnalytics
import app.experiment.ExperimentSyncer
import app.experiment.GetExperimentVariantUseCase
import app.experiment3.ExperimentRepository
import faq.FaqEventProcessor
import faq.FaqViewModel
import app.faq.FetchFaqsUseCase
import app.faq.ui.OnboardingState
import app.feature.FeatureViewModel
import app.feature.ResourceSelector
import caldelix.AssignNewCaldeLixUseCase
import app.json.JsonConverter
import app.mapping6.DurationFormatter
import app.markers3.InjectionMarker
import app.network.NetworkManager
import app.notification.local.ContentTypeConverter
import app.player2.TrackPlaybackStateMapper
import app.profile4.ObserveSavedPlaylistsUseCase
import app.preferences.BackupPreferencesStore
import app.preferences.SettingsPreferencesStore
import app.progress.ContentReadThresholds
import app.progress.MarkLongContentReadThresholdPrimitive
import app.progress.MarkLongProgressUpdateThresholdPrimitive
import app.progress.MarkShortContentReadThresholdPrimitive
import app.progress.MarkShortProgressUpdateThresholdPrimitive
import app.progress.ProgressThresholdPolicy
import app.progress.ShortContentMaxDurationPrimitive
import app.reflection.ProgressViewModel
import app.resources2.ResourceReader
import app.scheduling.SchedulerProvider
import app.screens.BookmarksViewModel
import app.settings6.MaxMinutesProvider
import app.source.RenameContentMapper
import app.source.RenameContentViewModel
import app.support.FetchUserStatusUseCase
import app.threading.ThreadExecutor
import app.update.UpdateManager
import app.upnext.mapping.ContentTypeMapper
import app.util.ListFactory
import androidx.work.WorkManager as AppContext
import app.work.favorite.FavoriteWorkFactory
import app.work.removal.FavoriteWorkRemover
import android.content.Context
import com.google.android.gms.internal.measurement.pb_2
import editprofile.UserViewItemMapper
import fitness2.ObserveFitnessGoal
import org.quasania.android.analytics.AnalyticsManager
import org.quasania.android.cache.auth.AuthCacheImpl
import org.quasania.presentation.globalActionsNavigator.model.MeditationType
import quavevia.ExperimentClient
import searchfilter.ui.FeatureReducer
import serialization.time.TimeSerializer

/**
 * Implements the two-argument function type so that one class can act as many factories;
 * dispatchId is set once at construction, so a given instance takes the same branch on every
 * invocation.
 */
class DefinitionDispatcher(
    @JvmField val dispatchId: Int,
) : (Any?, Any?) -> Any? {

    /**
     * Returns the built object as Any?, so callers must cast it. In branches that cast first, a
     * null or wrongly typed first argument fails that cast with an exception before anything is
     * built.
     */
    @Suppress("LongMethod")
    override fun invoke(first: Any?, second: Any?): Any? {
        // Any dispatchId outside 0 to 28, including negative ones, falls through to the else
        // branch rather than failing.
        return when (dispatchId) {
            0 -> {
                val scope = first as t30.a
                LevelOfExperienceUseCase(
                    factory = scope.b(LevelOfExperienceViewModelFactory::class, null, null),
                    threadExecutor = scope.b(ThreadExecutor::class, null, null),
                    schedulerProvider = scope.b(SchedulerProvider::class, null, null),
                )
            }

            1 -> {
                val scope = first as t30.a
                // Each argument is requested by the class written beside it, not by its parameter
                // name; CollectionItem and SortRenderer are the types that branches 2 and 3
                // construct.
                ContentProgress(
                    audioMixer = scope.b(CollectionItem::class, null, null),
                    downloadEventPublishingProxy = scope.b(SortRenderer::class, null, null),
                    mediaControllerActionHandler = scope.b(GetExperimentVariantUseCase::class, null, null),
                    observeUserUseCase = scope.b(AssignNewCaldeLixUseCase::class, null, null),
                    getUserUseCase = scope.b(FetchUserStatusUseCase::class, null, null),
                    getUserAudioFolder = scope.b(DomainMapper::class, null, null),
                )
            }

            2 -> {
                val scope = first as t30.a
                // Takes the same ExperimentRepository, ThreadExecutor and SchedulerProvider
                // lookups as branches 3 to 5, and adds ExperimentAnalytics.
                CollectionItem(
                    experimentRepository = scope.b(ExperimentRepository::class, null, null),
                    experimentAnalytics = scope.b(ExperimentAnalytics::class, null, null),
                    threadExecutor = scope.b(ThreadExecutor::class, null, null),
                    schedulerProvider = scope.b(SchedulerProvider::class, null, null),
                )
            }

            3 -> {
                val scope = first as t30.a
                // Branches 3, 4 and 5 differ only in the class constructed; each receives the same
                // three looked-up types.
                SortRenderer(
                    experimentRepository = scope.b(ExperimentRepository::class, null, null),
                    threadExecutor = scope.b(ThreadExecutor::class, null, null),
                    schedulerProvider = scope.b(SchedulerProvider::class, null, null),
                )
            }

            4 -> {
                val scope = first as t30.a
                ExperimentSyncer(
                    experimentRepository = scope.b(ExperimentRepository::class, null, null),
                    threadExecutor = scope.b(ThreadExecutor::class, null, null),
                    schedulerProvider = scope.b(SchedulerProvider::class, null, null),
                )
            }

            5 -> {
                val scope = first as t30.a
                ClearExperimentsUseCase(
                    experimentRepository = scope.b(ExperimentRepository::class, null, null),
                    threadExecutor = scope.b(ThreadExecutor::class, null, null),
                    schedulerProvider = scope.b(SchedulerProvider::class, null, null),
                )
            }

            6 -> {
                // Empty composable content: skips its group when nothing has changed
                val changed = second as Int
                val composer = first as h1.i0_2
                // changed and 1 keeps bit 0, and (changed and 3) != 2 tests the low two bits. For
                // changed = 2 the call is O(0, false), and for changed = 3 it is O(1, true).
                // composer.R() runs only when O returns false.
                if (!composer.O(changed and 1, (changed and 3) != 2)) {
                    composer.R()
                }
                Unit
            }

            7 -> {
                // Empty composable content: skips its group when nothing has changed
                val changed = second as Int
                val composer = first as h1.i0_2
                // Same body as branch 6, so both ids make the same composer calls and return Unit.
                if (!composer.O(changed and 1, (changed and 3) != 2)) {
                    composer.R()
                }
                Unit
            }

            8 -> {
                val scope = first as t30.a
                // The event processor is built inline rather than looked up, from the
                // CustomisationRepository lookup and the literal 0.
                FaqViewModel(
                    eventProcessor = FaqEventProcessor(
                        scope.b(CustomisationRepository::class, null, null),
                        0,
                    ),
                    faqsUseCase = scope.b(FetchFaqsUseCase::class, null, null),
                    onboardingStateMapper = scope.b(OnboardingState::class, null, null),
                )
            }

            9 -> {
                val scope = first as t30.a
                // Branch 11 requests ResourceSelector by class, which is the type built here.
                ResourceSelector(
                    resourceReader = scope.b(ResourceReader::class, null, null),
                    markerBasedLocaleProvider = scope.b(InjectionMarker::class, null, null),
                )
            }

            10 -> {
                val scope = first as t30.a
                AnalyticsReporter(
                    analyticsManager = scope.b(AnalyticsManager::class, null, null),
                )
            }

            11 -> {
                val scope = first as t30.a
                // FeatureReducer is built inline. AnalyticsReporter and LoggedInStateObserver are
                // each requested twice, once for the reducer and once for the view model, so
                // whether both receive the same instance is up to scope.b.
                FeatureViewModel(
                    reducer = FeatureReducer(
                        context = pc.b0_2.l(scope),
                        loggedInStateObserver = scope.b(LoggedInStateObserver::class, null, null),
                        analyticsReporter = scope.b(AnalyticsReporter::class, null, null),
                    ),
                    userStatusUseCase = scope.b(FetchUserStatusUseCase::class, null, null),
                    downloadStateUseCase = scope.b(ObserveDownloadStateUseCase::class, null, null),
                    goalsUseCase = scope.b(ObserveFitnessGoal::class, null, null),
                    resourceSelector = scope.b(ResourceSelector::class, null, null),
                    userViewItemMapper = scope.b(UserViewItemMapper::class, null, null),
                    analyticsReporter = scope.b(AnalyticsReporter::class, null, null),
                    loggedInStateObserver = scope.b(LoggedInStateObserver::class, null, null),
                )
            }

            12 -> {
                val scope = first as t30.a
                RenameCourseUseCase(
                    repository = scope.b(CustomNameDependencies::class, null, null),
                    threadExecutor = scope.b(ThreadExecutor::class, null, null),
                    schedulerProvider = scope.b(SchedulerProvider::class, null, null),
                )
            }

            13 -> {
                val scope = first as t30.a
                // ProgressViewModel is built inline and only handed to RenameContentViewModel.
                // GetCourseOrDetailsUseCase is requested once for each of the two,
                // RenameCourseUseCase is the type that branch 12 builds, and the analyticsReporter
                // argument is requested by AnalyticsManager's class.
                RenameContentViewModel(
                    progressViewModel = ProgressViewModel(
                        getContent = scope.b(GetCourseOrDetailsUseCase::class, null, null),
                        renameCourse = scope.b(RenameCourseUseCase::class, null, null),
                        analyticsReporter = scope.b(AnalyticsManager::class, null, null),
                    ),
                    getSomeContent = scope.b(GetCourseOrDetailsUseCase::class, null, null),
                    domainToUiMapper = scope.b(RenameContentMapper::class, null, null),
                )
            }

            14 -> {
                val scope = first as t30.a
                // Branch 15 requests this mapper by class twice.
                AddTimeSettingsMapper(
                    resourceReader = scope.b(ResourceReader::class, null, null),
                    thresholds = scope.b(MaxMinutesProvider::class, null, null),
                    duration = scope.b(DurationFormatter::class, null, null),
                )
            }

            15 -> {
                val scope = first as t30.a
                // Only this branch reads second, as p30.a. If MeditationType is missing, the
                // branch throws pb_2 with a message naming the type through v30.a.a, so no view
                // model is built without one.
                val params = second as p30.a
                val meditationType: MeditationType = params.b(MeditationType::class)
                    ?: throw pb_2("No value found for type '${v30.a.a(MeditationType::class)}'", 11)
                // The selector is fetched once with scope.f, with the meditation type wrapped by
                // ListFactory.parametersOf, and that same instance goes to both ExperimentClient
                // and AddTimeViewModel.
                val selector: MeditationSelector = scope.f(
                    MeditationSelector::class,
                    ListFactory.parametersOf(meditationType),
                    null,
                )
                // AddTimeSettingsMapper, by contrast, is requested separately for the client and
                // for the view model.
                AddTimeViewModel(
                    client = ExperimentClient(
                        selector = selector,
                        mapper = scope.b(AddTimeSettingsMapper::class, null, null),
                    ),
                    selector = selector,
                    settingsMapper = scope.b(AddTimeSettingsMapper::class, null, null),
                )
            }

            16 -> {
                val scope = first as t30.a
                // EventReducer is built inline with the literal 4; the other five arguments are
                // requested by class.
                BookmarksViewModel(
                    bookmarksReducer = EventReducer(4),
                    networkManager = scope.b(NetworkManager::class, null, null),
                    updateManager = scope.b(UpdateManager::class, null, null),
                    getBookmarkedPacks = scope.b(GetBookmarkedPacks::class, null, null),
                    observeSavedPlaylists = scope.b(ObserveSavedPlaylistsUseCase::class, null, null),
                    getBookmarkedSessions = scope.b(GetBookmarkedSessions::class, null, null),
                )
            }

            17 -> {
                val scope = first as t30.a
                TraceCache(
                    value = scope.b(AuthCacheImpl::class, null, null),
                )
            }

            18 -> {
                val scope = first as t30.a
                // Branches 18 and 20 share ShortContentMaxDurationPrimitive; this branch takes the
                // content-read primitives, and branch 20 takes the progress-update primitives.
                ContentReadThresholds(
                    longContentThreshold = scope.b(MarkLongContentReadThresholdPrimitive::class, null, null),
                    shortContentThreshold = scope.b(MarkShortContentReadThresholdPrimitive::class, null, null),
                    shortContentDuration = scope.b(ShortContentMaxDurationPrimitive::class, null, null),
                )
            }

            // Reads neither argument and builds a new tree on each call, with the two classifiers
            // in this list order.
            19 -> FilteringCrashTree(
                filters = listOf<ErrorFilter>(
                    NetworkErrorClassifier(),
                    PlayUpdateErrorClassifier(),
                ),
            )

            20 -> {
                val scope = first as t30.a
                ProgressThresholdPolicy(
                    longContentThreshold = scope.b(MarkLongProgressUpdateThresholdPrimitive::class, null, null),
                    shortContentThreshold = scope.b(MarkShortProgressUpdateThresholdPrimitive::class, null, null),
                    shortContentDuration = scope.b(ShortContentMaxDurationPrimitive::class, null, null),
                )
            }

            21 -> {
                val scope = first as t30.a
                TrackPlaybackStateMapper(
                    contentTypeMapper = scope.b(ContentTypeMapper::class, null, null),
                    jsonConverter = scope.b(JsonConverter::class, null, null),
                )
            }

            22 -> {
                val scope = first as t30.a
                // Returns whatever ed.v_2.f gives for the looked-up Context.
                val context: Context = scope.b(Context::class, null, null)
                ed.v_2.f(context)
            }

            23 -> {
                val scope = first as t30.a
                // AppContext is the import alias for androidx.work.WorkManager, so branches 23 and
                // 24 request WorkManager by class and pass it as context.
                FavoriteWorkFactory(
                    context = scope.b(AppContext::class, null, null),
                )
            }

            24 -> {
                val scope = first as t30.a
                FavoriteWorkRemover(
                    context = scope.b(AppContext::class, null, null),
                )
            }

            25 -> {
                // The preferences name is the package name followed by _preferences; for package
                // app.sample it is app.sample_preferences, opened with mode 0.
                val context = pc.b0_2.k(first as t30.a)
                context.getSharedPreferences("${context.packageName}_preferences", 0)
            }

            26 -> {
                val scope = first as t30.a
                // The lookup result is typed nullable and checked below; on null the branch throws
                // IllegalStateException.
                val context: Context? = scope.b(Context::class, null, null)
                // Preferences data store running on the io scheduler, wrapped for Rx access
                val ioScheduler = ex.f_2.c
                // The data store scope is built before the null check, so it is created even when
                // the branch then throws.
                val dataStoreScope = r00.d0_2.c(a10.i_2(ioScheduler).plus(r00.d0_2.d()))
                if (context == null) {
                    throw IllegalStateException("Either produceFile or context and name must be set. This should never happen.")
                }
                // The store name here is "backupPreferences". Branch 28 repeats these steps with
                // "settings", so the two stores differ only in name and wrapper type.
                val delegate = pq0.e_2.k(null, ArrayList(), dataStoreScope, v5.a(1, context, "backupPreferences"))
                // z5.a receives both the delegate and the same dataStoreScope the delegate was
                // built with.
                BackupPreferencesStore(
                    backingDataStore = z5.a(delegate, dataStoreScope),
                )
            }

            // Returns the TimeSerializer object itself, the same one on every call, without
            // reading either argument.
            27 -> TimeSerializer

            28 -> {
                val scope = first as t30.a
                val context: Context? = scope.b(Context::class, null, null)
                // Preferences data store running on the io scheduler, wrapped for Rx access
                val ioScheduler = ex.f_2.c
                val dataStoreScope = r00.d0_2.c(a10.i_2(ioScheduler).plus(r00.d0_2.d()))
                if (context == null) {
                    throw IllegalStateException("Either produceFile or context and name must be set. This should never happen.")
                }
                val delegate = pq0.e_2.k(null, ArrayList(), dataStoreScope, v5.a(1, context, "settings"))
                SettingsPreferencesStore(
                    backingDataStore = z5.a(delegate, dataStoreScope),
                )
            }

            else -> {
                // The result of pc.b0_2.l is discarded, but the call still requires first to be a
                // t30.a; a fresh ContentTypeConverter is returned each time.
                pc.b0_2.l(first as t30.a)
                ContentTypeConverter()
            }
        }
    }
}
