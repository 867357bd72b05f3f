/*
 * Builds one object per call, choosing what to build from an integer index fixed when the HitsData
 * instance is created. invoke switches on that index and constructs a single mapper, use case,
 * view model or helper from dependencies it pulls out of the given Scope2. Because the class
 * implements Function2<Scope2, ParametersHolder, Any>, an instance can be passed wherever a
 * factory function of that shape is expected. The caller receives Any and must cast it to the type
 * the chosen branch builds. Several branches ask the scope for types that other branches here
 * construct, so those types must be resolvable from the same scope. Only index 1 reads the
 * ParametersHolder.
 */
package app.di5

import analytics.AnalyticsHolder
import app.analytics.helper.AnalyticsHelper
import app.analytics.tracking.AnalyticsTracker
import app.cache.LocalCache
import app.cache.trace.TraceCache
import app.collections.ListFactory
import app.content.ContentTypeFromIdUseCase
import app.content2.PackContentRepository
import app.content9.MeditationSelector
import app.course.GetCourseContentUseCase
import app.course.details.PlayerModeManager
import app.course.usecase.GetCourseByIdUseCase
import app.course.usecases.ObserveCourseUseCase
import app.di.core.Scope2
import app.di.params.ParametersHolder
import app.dispatch3.QueueUseCase
import app.dispatch5.BuildExtendedCaldeLixMeditationUseCase
import app.download.dialogs.DownloadManager
import app.experiment.ExperimentApi
import app.format.TypeNameFormatter
import app.home.state.ObserveExtendedElveLixUseCase
import app.melmevel.MelmeVelFactory
import app.melmevel.MelmeVelRepository
import app.melmevel.MelmeVelViewModel
import app.intro4.CaldeLixPartMapper
import app.intro4.CaldeLixViewModel
import app.intronav.IntroPackEffects
import caldelix.EvictIntroDayProgressCache
import caldelix.EvictIntroPackCache
import caldelix.GetCaldeLixDayUseCase
import caldelix.GetIntroPackUseCase
import caldelix.IsUserEnrolledInIc3Variant
import caldelix.ObserveCaldeLixDaysUseCase
import caldelix.ObserveLocalSettingsUseCase2
import caldelix.ResetCaldeLixProgress
import app.caldelix.postplay.PostDayViewMapper
import app.caldelix.postplay.PostPlayViewModel
import app.dorlenix.CaldeLixProgressSource
import app.dorlenix.CaldeLixStateMapper
import app.dorlenix.IntroductoryCourseExpandHelper
import app.dorlenix.IntroductoryCourseOverviewViewModel
import app.renvato.CaldeLixLanderViewModel
import app.renvato.CaldeLixStateHolder
import app.renvato.LanderViewModelMapper
import app.levelofexperience.LevelOfExperienceViewModelFactory
import app.library2.MultiFeatureEffectHandler
import app.localsettings2.LocalSettingsRepository
import app.mapping6.ContentViewMapper
import app.mapping6.ContentViewModelMapper
import app.mapping6.CourseViewModelMapper
import app.mapping6.CaldeLixDaysPrimitive
import app.mapping6.PlayableViewItemMapper
import app.mapping6.PlaybackStateMapper
import app.mapping6.ResumeLabelMapper
import app.mapping6.TrackPlaybackMapper
import app.markers4.Marker
import app.meditation.usecase.LoadAllCoursesUseCase
import app.meditation.usecase.ObserveContentStatusUseCase
import app.offline.DeletePackDownloadsUseCase
import app.onboarding.AllCoursesLoadedUseCase
import app.onboarding.analytics.OnboardingAnalytics
import app.onboarding2.OnboardingStateHolder
import app.onboarding2.OnboardingViewModel
import app.onboarding3.MarkOnboardingStepCompleteUseCase
import app.onboarding3.ObserveOnboardingStepsUseCase
import app.paywall.CountdownSettingsEffects
import app.profile4.ObservePlaylistCoursesUseCase
import app.progress.SessionProgressStore
import app.reflection.ProgressViewModel
import app.resources2.ResourceReader
import app.scheduling.SchedulerProvider
import app.share.ShareContentRepository
import app.threading.ThreadExecutor
import app.time.InstantDateUtils
import app.tracking.ContentLoaderUseCase
import app.tracking.CourseSyncUseCase
import app.tracking.ItemTrackingUseCase
import app.wiring2.AnalyticsManagerProvider
import app.wiring2.MediaDownloadRequester
import intro.IntroNavigationViewModel
import fenvitec.ExploreSessionsUseCase
import app.tortafen.PackViewModelMapper
import app.tortafen.PlayerEventHandler
import app.tortafen.TortaFenViewItemMapper
import fenvevia.FenveViaMapper

import com.google.android.gms.internal.measurement.pb_2
import org.quasania.android.analytics.AnalyticsManager
import org.quasania.presentation.globalActionsNavigator.model.MeditationType

/**
 * Dependency definitions; [index] selects which instance this function builds
 * from the given scope and parameters.
 */
class HitsData(@JvmField val index: Int) : Function2<Scope2, ParametersHolder, Any> {

    /**
     * Each branch resolves its dependencies eagerly, one scope.get call at a time in the order
     * written, and then passes them positionally to one constructor, so argument positions must
     * match that constructor's parameter order. Nothing here catches exceptions, so a failing
     * lookup ends invoke before anything is built. Because the index never changes, repeated calls
     * on one instance always produce the same kind of object, each time as a new construction.
     */
    override fun invoke(scope: Scope2, params: ParametersHolder): Any {
        return when (index) {
            // Index 0 builds a MelmeVelFactory from a ResourceReader and a MelmeVelRepository.
            // Index 1 later asks the scope for a MelmeVelFactory as its mapper.
            0 -> {
                val resourceReader = scope.get(ResourceReader::class, null, null)
                val melmeVelRepository = scope.get(MelmeVelRepository::class, null, null)
                MelmeVelFactory(resourceReader, melmeVelRepository)
            }
            1 -> {
                // The MeditationType has to come from the caller through params. When params.get
                // returns null, the elvis branch throws pb_2 with a message built from the type's
                // full name via TypeNameFormatter, plus the extra argument 11, so a missing
                // parameter stops here instead of reaching the view model.
                val meditationType = params.get(MeditationType::class)
                    ?: throw pb_2(
                        "No value found for type '" + TypeNameFormatter.getFullName(MeditationType::class) + "'",
                        11
                    )
                // The single MeditationType is wrapped in a one-element array and converted with
                // ListFactory.fromArray. The scope therefore receives it as the parameter list for
                // resolving MeditationSelector, unlike every other lookup in this class, which
                // passes null.
                val args = arrayOf<Any>(meditationType)
                val meditationSelector = scope.getWithParameters(
                    MeditationSelector::class, ListFactory.fromArray(args), null
                )
                val melmeVelRepository = scope.get(MelmeVelRepository::class, null, null)
                // CountdownSettingsEffects is constructed directly, not fetched from the scope, so
                // each call creates a fresh instance. It wraps the same selector object that is
                // then handed to MelmeVelViewModel.
                val settingsEffects = CountdownSettingsEffects(meditationSelector, melmeVelRepository)
                // The mapper is requested as MelmeVelFactory, the type that index 0 constructs.
                val melmeVelMapper = scope.get(MelmeVelFactory::class, null, null)
                MelmeVelViewModel(settingsEffects, meditationSelector, melmeVelMapper)
            }
            // Index 2 builds a PostDayViewMapper from three view mappers, a ResourceReader and
            // InstantDateUtils. Index 5 asks the scope for a PostDayViewMapper when it builds
            // PostPlayViewModel.
            2 -> {
                val courseViewModelMapper = scope.get(CourseViewModelMapper::class, null, null)
                val contentViewMapper = scope.get(ContentViewMapper::class, null, null)
                val playableViewItemMapper = scope.get(PlayableViewItemMapper::class, null, null)
                val resourceReader = scope.get(ResourceReader::class, null, null)
                val instantDateUtils = scope.get(InstantDateUtils::class, null, null)
                PostDayViewMapper(
                    courseViewModelMapper,
                    contentViewMapper,
                    playableViewItemMapper,
                    resourceReader,
                    instantDateUtils
                )
            }
            // Index 3 builds a GetCourseContentUseCase from course lookup, course observation and
            // content-type lookup. The use case also gets a ThreadExecutor and SchedulerProvider,
            // the same pair that indexes 8, 9, 10, 14 and 26 pass as their last two arguments.
            3 -> {
                val getCourseByIdUseCase = scope.get(GetCourseByIdUseCase::class, null, null)
                val observeCourseUseCase = scope.get(ObserveCourseUseCase::class, null, null)
                val contentTypeFromIdUseCase = scope.get(ContentTypeFromIdUseCase::class, null, null)
                val threadExecutor = scope.get(ThreadExecutor::class, null, null)
                val schedulerProvider = scope.get(SchedulerProvider::class, null, null)
                GetCourseContentUseCase(
                    getCourseByIdUseCase,
                    observeCourseUseCase,
                    contentTypeFromIdUseCase,
                    threadExecutor,
                    schedulerProvider
                )
            }
            // Index 4 wraps the AnalyticsManager in an AnalyticsHelper. Indexes 19, 24 and 27 wrap
            // the same dependency type in AnalyticsTracker, AnalyticsManagerProvider and
            // AnalyticsHolder.
            4 -> {
                val analyticsManager = scope.get(AnalyticsManager::class, null, null)
                AnalyticsHelper(analyticsManager)
            }
            // Index 5 builds two objects in sequence: first an inline MultiFeatureEffectHandler,
            // then a PostPlayViewModel that takes the handler as its first argument.
            5 -> {
                val getCourseContentUseCase = scope.get(GetCourseContentUseCase::class, null, null)
                val evictIntroDayProgressCache = scope.get(EvictIntroDayProgressCache::class, null, null)
                val trackPlaybackMapper = scope.get(TrackPlaybackMapper::class, null, null)
                val sessionProgressStore = scope.get(SessionProgressStore::class, null, null)
                val observeLocalSettingsUseCase2 = scope.get(ObserveLocalSettingsUseCase2::class, null, null)
                // The handler is constructed here rather than looked up, so every
                // PostPlayViewModel built by this branch gets its own handler.
                val postPlayEventHandler = MultiFeatureEffectHandler(
                    getCourseContentUseCase,
                    evictIntroDayProgressCache,
                    trackPlaybackMapper,
                    sessionProgressStore,
                    observeLocalSettingsUseCase2
                )
                // GetCourseContentUseCase, SessionProgressStore and ObserveLocalSettingsUseCase2
                // are requested a second time for the view model itself. Whether these return the
                // same instances the handler received depends on how the scope binds those types.
                val itemTrackingUseCase = scope.get(ItemTrackingUseCase::class, null, null)
                val courseContentUseCase = scope.get(GetCourseContentUseCase::class, null, null)
                val getCaldeLixDayUseCase = scope.get(GetCaldeLixDayUseCase::class, null, null)
                val postDayViewMapper = scope.get(PostDayViewMapper::class, null, null)
                val progressStore = scope.get(SessionProgressStore::class, null, null)
                val localSettingsUseCase = scope.get(ObserveLocalSettingsUseCase2::class, null, null)
                PostPlayViewModel(
                    postPlayEventHandler,
                    itemTrackingUseCase,
                    courseContentUseCase,
                    getCaldeLixDayUseCase,
                    postDayViewMapper,
                    progressStore,
                    localSettingsUseCase
                )
            }
            // Index 6 needs no dependencies. Index 13 requests CaldeLixStateHolder from the scope
            // twice, once for QueueUseCase and once for the lander view model.
            6 -> {
                CaldeLixStateHolder()
            }
            // Index 7 wraps the DownloadManager in a MediaDownloadRequester.
            7 -> {
                val downloadManager = scope.get(DownloadManager::class, null, null)
                MediaDownloadRequester(downloadManager)
            }
            // Index 8 builds ObserveContentStatusUseCase over the PackContentRepository. Index 13
            // looks this use case up for the lander view model.
            8 -> {
                val packContentRepository = scope.get(PackContentRepository::class, null, null)
                val threadExecutor = scope.get(ThreadExecutor::class, null, null)
                val schedulerProvider = scope.get(SchedulerProvider::class, null, null)
                ObserveContentStatusUseCase(packContentRepository, threadExecutor, schedulerProvider)
            }
            // Index 9 builds DeletePackDownloadsUseCase from a Marker. Index 13 passes it as the
            // first argument of QueueUseCase.
            9 -> {
                val marker = scope.get(Marker::class, null, null)
                val threadExecutor = scope.get(ThreadExecutor::class, null, null)
                val schedulerProvider = scope.get(SchedulerProvider::class, null, null)
                DeletePackDownloadsUseCase(marker, threadExecutor, schedulerProvider)
            }
            // Index 10 builds ResetCaldeLixProgress from content and settings repositories. Index
            // 14 constructs the same type from the same four lookups in the same order.
            10 -> {
                val packContentRepository = scope.get(PackContentRepository::class, null, null)
                val localSettingsRepository = scope.get(LocalSettingsRepository::class, null, null)
                val threadExecutor = scope.get(ThreadExecutor::class, null, null)
                val schedulerProvider = scope.get(SchedulerProvider::class, null, null)
                ResetCaldeLixProgress(
                    packContentRepository,
                    localSettingsRepository,
                    threadExecutor,
                    schedulerProvider
                )
            }
            // Index 11 builds a TortaFenViewItemMapper from a ResourceReader alone, as index 15
            // also does.
            11 -> {
                val resourceReader = scope.get(ResourceReader::class, null, null)
                TortaFenViewItemMapper(resourceReader)
            }
            // Index 12 builds the LanderViewModelMapper. It draws a TortaFenViewItemMapper from
            // the scope (the type built by indexes 11 and 15), and index 13 in turn requests the
            // finished mapper.
            12 -> {
                val contentViewModelMapper = scope.get(ContentViewModelMapper::class, null, null)
                val playableViewItemMapper = scope.get(PlayableViewItemMapper::class, null, null)
                val fenveViaMapper = scope.get(FenveViaMapper::class, null, null)
                val resumeLabelMapper = scope.get(ResumeLabelMapper::class, null, null)
                val tortaFenViewItemMapper = scope.get(TortaFenViewItemMapper::class, null, null)
                val resourceReader = scope.get(ResourceReader::class, null, null)
                LanderViewModelMapper(
                    contentViewModelMapper,
                    playableViewItemMapper,
                    fenveViaMapper,
                    resumeLabelMapper,
                    tortaFenViewItemMapper,
                    resourceReader
                )
            }
            // Index 13 is a two-stage build. The first stage creates a QueueUseCase inline from
            // nine looked-up dependencies. The second stage passes that use case, with nine more
            // lookups, to CaldeLixLanderViewModel.
            13 -> {
                val deletePackDownloadsUseCase = scope.get(DeletePackDownloadsUseCase::class, null, null)
                val resetCaldeLixProgress = scope.get(ResetCaldeLixProgress::class, null, null)
                val isUserEnrolledInIc3Variant = scope.get(IsUserEnrolledInIc3Variant::class, null, null)
                val observeExtendedElveLixUseCase =
                    scope.get(ObserveExtendedElveLixUseCase::class, null, null)
                val buildExtendedCaldeLixMeditationUseCase =
                    scope.get(BuildExtendedCaldeLixMeditationUseCase::class, null, null)
                val shareContentRepository = scope.get(ShareContentRepository::class, null, null)
                val caldeLixStateHolder = scope.get(CaldeLixStateHolder::class, null, null)
                val resourceReader = scope.get(ResourceReader::class, null, null)
                val playbackStateMapper = scope.get(PlaybackStateMapper::class, null, null)
                // QueueUseCase is constructed here rather than fetched from the scope, so each
                // lander view model receives a new instance. Its nine arguments follow the exact
                // order of the lookups above.
                val queueUseCase = QueueUseCase(
                    deletePackDownloadsUseCase,
                    resetCaldeLixProgress,
                    isUserEnrolledInIc3Variant,
                    observeExtendedElveLixUseCase,
                    buildExtendedCaldeLixMeditationUseCase,
                    shareContentRepository,
                    caldeLixStateHolder,
                    resourceReader,
                    playbackStateMapper
                )
                // This second round of lookups feeds the view model. CaldeLixStateHolder and
                // IsUserEnrolledInIc3Variant are requested again even though the first stage
                // already fetched them.
                val loadAllCoursesUseCase = scope.get(LoadAllCoursesUseCase::class, null, null)
                val observeContentStatusUseCase = scope.get(ObserveContentStatusUseCase::class, null, null)
                val observeCaldeLixDaysUseCase = scope.get(ObserveCaldeLixDaysUseCase::class, null, null)
                val contentLoaderUseCase = scope.get(ContentLoaderUseCase::class, null, null)
                val playerModeManager = scope.get(PlayerModeManager::class, null, null)
                val stateHolder = scope.get(CaldeLixStateHolder::class, null, null)
                val landerViewModelMapper = scope.get(LanderViewModelMapper::class, null, null)
                val enrolledInIc3Variant = scope.get(IsUserEnrolledInIc3Variant::class, null, null)
                val traceCache = scope.get(TraceCache::class, null, null)
                CaldeLixLanderViewModel(
                    queueUseCase,
                    loadAllCoursesUseCase,
                    observeContentStatusUseCase,
                    observeCaldeLixDaysUseCase,
                    contentLoaderUseCase,
                    playerModeManager,
                    stateHolder,
                    landerViewModelMapper,
                    enrolledInIc3Variant,
                    traceCache
                )
            }
            // Index 14 repeats index 10's construction of ResetCaldeLixProgress exactly.
            14 -> {
                val packContentRepository = scope.get(PackContentRepository::class, null, null)
                val localSettingsRepository = scope.get(LocalSettingsRepository::class, null, null)
                val threadExecutor = scope.get(ThreadExecutor::class, null, null)
                val schedulerProvider = scope.get(SchedulerProvider::class, null, null)
                ResetCaldeLixProgress(
                    packContentRepository,
                    localSettingsRepository,
                    threadExecutor,
                    schedulerProvider
                )
            }
            // Index 15 repeats index 11's construction of TortaFenViewItemMapper exactly.
            15 -> {
                val resourceReader = scope.get(ResourceReader::class, null, null)
                TortaFenViewItemMapper(resourceReader)
            }
            // Index 16 builds PackViewModelMapper, reusing a TortaFenViewItemMapper from the
            // scope. Index 17 requests the finished mapper.
            16 -> {
                val contentViewModelMapper = scope.get(ContentViewModelMapper::class, null, null)
                val fenveViaMapper = scope.get(FenveViaMapper::class, null, null)
                val tortaFenMapper = scope.get(TortaFenViewItemMapper::class, null, null)
                val resourceReader = scope.get(ResourceReader::class, null, null)
                PackViewModelMapper(
                    contentViewModelMapper,
                    fenveViaMapper,
                    tortaFenMapper,
                    resourceReader
                )
            }
            // Index 17 builds a CountdownSettingsEffects inline from ShareContentRepository and
            // ResetCaldeLixProgress. It then passes the effects, with four scope lookups, to
            // PlayerEventHandler, so each handler owns its own effects object.
            17 -> {
                val shareContentRepository = scope.get(ShareContentRepository::class, null, null)
                val resetCaldeLixProgress = scope.get(ResetCaldeLixProgress::class, null, null)
                val countdownEffects = CountdownSettingsEffects(shareContentRepository, resetCaldeLixProgress)
                val loadAllCoursesUseCase = scope.get(LoadAllCoursesUseCase::class, null, null)
                val playerModeManager = scope.get(PlayerModeManager::class, null, null)
                val packViewModelMapper = scope.get(PackViewModelMapper::class, null, null)
                val traceCache = scope.get(TraceCache::class, null, null)
                PlayerEventHandler(
                    countdownEffects,
                    loadAllCoursesUseCase,
                    playerModeManager,
                    packViewModelMapper,
                    traceCache
                )
            }
            // Index 18 builds CaldeLixPartMapper. Index 20 fetches this type as partMapper for
            // CaldeLixViewModel.
            18 -> {
                val resourceReader = scope.get(ResourceReader::class, null, null)
                CaldeLixPartMapper(resourceReader)
            }
            // Index 19 wraps the AnalyticsManager in an AnalyticsTracker.
            19 -> {
                val analyticsManager = scope.get(AnalyticsManager::class, null, null)
                AnalyticsTracker(analyticsManager)
            }
            // Index 20 first builds a ProgressViewModel inline from EvictIntroPackCache,
            // LocalCache and ObserveLocalSettingsUseCase2. It then passes that object as the first
            // argument of CaldeLixViewModel.
            20 -> {
                val evictIntroPackCache = scope.get(EvictIntroPackCache::class, null, null)
                val localCache = scope.get(LocalCache::class, null, null)
                val observeLocalSettingsUseCase2 = scope.get(ObserveLocalSettingsUseCase2::class, null, null)
                val progressViewModel = ProgressViewModel(
                    evictIntroPackCache,
                    localCache,
                    observeLocalSettingsUseCase2
                )
                // LocalCache and ObserveLocalSettingsUseCase2 are requested a second time for
                // CaldeLixViewModel directly, so the view model and its inline ProgressViewModel
                // each hold a reference from a separate lookup.
                val courseSyncUseCase = scope.get(CourseSyncUseCase::class, null, null)
                val getIntroPackUseCase = scope.get(GetIntroPackUseCase::class, null, null)
                val contentTypeFromIdUseCase = scope.get(ContentTypeFromIdUseCase::class, null, null)
                val observePlaylistCoursesUseCase = scope.get(ObservePlaylistCoursesUseCase::class, null, null)
                val partMapper = scope.get(CaldeLixPartMapper::class, null, null)
                val cache = scope.get(LocalCache::class, null, null)
                val localSettingsUseCase = scope.get(ObserveLocalSettingsUseCase2::class, null, null)
                CaldeLixViewModel(
                    progressViewModel,
                    courseSyncUseCase,
                    getIntroPackUseCase,
                    contentTypeFromIdUseCase,
                    observePlaylistCoursesUseCase,
                    partMapper,
                    cache,
                    localSettingsUseCase
                )
            }
            // Index 21 chains three objects: GetIntroPackUseCase from the scope, then an inline
            // IntroPackEffects, then IntroNavigationViewModel. Only the use case is shared through
            // the scope.
            21 -> {
                val getIntroPackUseCase = scope.get(GetIntroPackUseCase::class, null, null)
                val introPackEffects = IntroPackEffects(getIntroPackUseCase)
                IntroNavigationViewModel(introPackEffects)
            }
            // Index 22 builds the CaldeLixStateMapper that index 25 requests for its overview view
            // model.
            22 -> {
                val caldeLixDaysPrimitive = scope.get(CaldeLixDaysPrimitive::class, null, null)
                val contentViewModelMapper = scope.get(ContentViewModelMapper::class, null, null)
                val playableViewItemMapper = scope.get(PlayableViewItemMapper::class, null, null)
                val resourceReader = scope.get(ResourceReader::class, null, null)
                CaldeLixStateMapper(
                    caldeLixDaysPrimitive,
                    contentViewModelMapper,
                    playableViewItemMapper,
                    resourceReader
                )
            }
            // Index 23 needs no dependencies. Index 25 requests IntroductoryCourseExpandHelper
            // twice, once for ExploreSessionsUseCase and once for the view model.
            23 -> {
                IntroductoryCourseExpandHelper()
            }
            // Index 24 wraps the AnalyticsManager in an AnalyticsManagerProvider.
            24 -> {
                val analyticsManager = scope.get(AnalyticsManager::class, null, null)
                AnalyticsManagerProvider(analyticsManager)
            }
            // Index 25 is another two-stage build: an inline ExploreSessionsUseCase, then
            // IntroductoryCourseOverviewViewModel with that use case first.
            25 -> {
                val caldeLixProgressSource = scope.get(CaldeLixProgressSource::class, null, null)
                val expandHelper = scope.get(IntroductoryCourseExpandHelper::class, null, null)
                val resourceReader = scope.get(ResourceReader::class, null, null)
                val playbackStateMapper = scope.get(PlaybackStateMapper::class, null, null)
                val isUserEnrolledInIc3Variant = scope.get(IsUserEnrolledInIc3Variant::class, null, null)
                val observeExtendedElveLixUseCase =
                    scope.get(ObserveExtendedElveLixUseCase::class, null, null)
                val buildExtendedCaldeLixMeditationUseCase =
                    scope.get(BuildExtendedCaldeLixMeditationUseCase::class, null, null)
                // The lookup order above differs from the argument order here. For example,
                // caldeLixProgressSource is fetched first but passed fourth, after the three
                // enrollment and extended-session dependencies. Only the constructor positions
                // matter, so reordering the lookups is harmless while reordering these arguments
                // is not.
                val exploreSessionsUseCase = ExploreSessionsUseCase(
                    isUserEnrolledInIc3Variant,
                    observeExtendedElveLixUseCase,
                    buildExtendedCaldeLixMeditationUseCase,
                    caldeLixProgressSource,
                    expandHelper,
                    resourceReader,
                    playbackStateMapper
                )
                // The second round of lookups feeds the overview view model. It fetches
                // IntroductoryCourseExpandHelper again under a different local name instead of
                // reusing expandHelper.
                val loadAllCoursesUseCase = scope.get(LoadAllCoursesUseCase::class, null, null)
                val observeCaldeLixDaysUseCase = scope.get(ObserveCaldeLixDaysUseCase::class, null, null)
                val playerModeManager = scope.get(PlayerModeManager::class, null, null)
                val courseExpandHelper = scope.get(IntroductoryCourseExpandHelper::class, null, null)
                val caldeLixStateMapper = scope.get(CaldeLixStateMapper::class, null, null)
                val traceCache = scope.get(TraceCache::class, null, null)
                IntroductoryCourseOverviewViewModel(
                    exploreSessionsUseCase,
                    loadAllCoursesUseCase,
                    observeCaldeLixDaysUseCase,
                    playerModeManager,
                    courseExpandHelper,
                    caldeLixStateMapper,
                    traceCache
                )
            }
            // Index 26 builds MarkOnboardingStepCompleteUseCase around a
            // LevelOfExperienceViewModelFactory. The else branch fetches this use case.
            26 -> {
                val levelOfExperienceViewModelFactory =
                    scope.get(LevelOfExperienceViewModelFactory::class, null, null)
                val threadExecutor = scope.get(ThreadExecutor::class, null, null)
                val schedulerProvider = scope.get(SchedulerProvider::class, null, null)
                MarkOnboardingStepCompleteUseCase(
                    levelOfExperienceViewModelFactory,
                    threadExecutor,
                    schedulerProvider
                )
            }
            // Index 27 wraps the AnalyticsManager in an AnalyticsHolder.
            27 -> {
                val analyticsManager = scope.get(AnalyticsManager::class, null, null)
                AnalyticsHolder(analyticsManager)
            }
            // Index 28 needs no dependencies. The else branch requests OnboardingStateHolder for
            // OnboardingViewModel.
            28 -> {
                OnboardingStateHolder()
            }
            else -> {
                // Every index not matched above falls into this branch and builds an
                // OnboardingViewModel. That covers 29 and above as well as any negative value:
                // index 29 and index -1 both arrive here. An unexpected index therefore never
                // throws at the when; it silently produces this view model.
                val markOnboardingStepCompleteUseCase =
                    scope.get(MarkOnboardingStepCompleteUseCase::class, null, null)
                val allCoursesLoadedUseCase = scope.get(AllCoursesLoadedUseCase::class, null, null)
                val onboardingAnalytics = scope.get(OnboardingAnalytics::class, null, null)
                // A ProgressViewModel is constructed inline from the onboarding step use case, the
                // courses-loaded use case and OnboardingAnalytics, so each OnboardingViewModel
                // gets its own. OnboardingAnalytics is looked up again below for the view model
                // itself.
                val progressViewModel = ProgressViewModel(
                    markOnboardingStepCompleteUseCase,
                    allCoursesLoadedUseCase,
                    onboardingAnalytics
                )
                val experimentApi = scope.get(ExperimentApi::class, null, null)
                val observeOnboardingStepsUseCase = scope.get(ObserveOnboardingStepsUseCase::class, null, null)
                val onboardingStateHolder = scope.get(OnboardingStateHolder::class, null, null)
                val analytics = scope.get(OnboardingAnalytics::class, null, null)
                // ExperimentApi is fetched before ObserveOnboardingStepsUseCase but passed after
                // it, matching the constructor's parameter positions rather than the lookup order.
                OnboardingViewModel(
                    progressViewModel,
                    observeOnboardingStepsUseCase,
                    experimentApi,
                    onboardingStateHolder,
                    analytics
                )
            }
        }
    }
}
