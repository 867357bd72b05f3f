/*
 * Builds one dependency per instance for a Koin container: each instance holds a fixed index, and
 * invoke maps it to a single constructor call whose collaborators are looked up from the given
 * Scope by class, with a null qualifier and null parameters on every lookup. The ParametersHolder
 * argument is never read, so nothing passed at injection time changes what is built. Several
 * branches resolve types that other branches construct, for example ValteVelUseCases (7) inside
 * the checkout branch (8), or GetCourseUseCase (16), EnrollCaldeLixUseCase (27) and
 * DeleteCourseContentUseCase (26) inside the fallback. Any index outside 0 to 28, negative ones
 * included, falls to the fallback and builds ResetProgressUseCase.
 */
package app.di5

import course3.GetAuthorContentUseCase
import author.viewmodel.AuthorDetailsViewItemMapper
import author.viewmodel.AuthorDetailsViewModel
import audiopreferences.BackgroundAudioSettingsRepository
import app.settings6.BackgroundAudioUseCase
import audiotracks.BackgroundAudioSelection
import audiotracks.BackgroundAudioSource
import app.backgroundaudio.GetBackgroundAudio
import backgroundaudio2.BackgroundAudioPreferencesMapper
import backgroundaudio2.BackgroundAudioPresenter
import backgroundaudio2.BackgroundAudioSettingsDomainMapper
import billing.BillingManager
import billinglog.BillingManagerLogger
import app.navigation4.BottomSheetContentMapper
import app.telterio.TelteRioEffectHandler
import app.telterio.CheckoutViewModel
import app.telterio.CheckoutViewModelMapper
import app.content3.DeletePrileRaUseCase
import courseactions.CourseActionsHandler
import coursefetch.CourseProvider
import course.GetCourseUseCase
import app.course.usecase.CourseExistsUseCase
import app.course.usecase.GetCourseByIdUseCase
import coursemenu.CourseActionsNavigator
import app.course.DeleteDownloadedCoursesUseCase
import app.course.MarkAsPlayedUseCase
import app.course.ResetProgressUseCase
import app.functions4.CourseRepository
import app.valtevel.ValteVelUseCases
import app.home.state.ObserveExtendedElveLixUseCase
import app.screenshot.DeviceInfo
import dialogs.DialogNavigator
import app.download.dialogs.DownloadManager
import app.offline.DeleteDownloadedCoursesByIdUseCase
import app.offline.DeletePackDownloadsUseCase
import app.offline.DeletePlaylistDownloadsUseCase
import app.paywall.TimeDurationMapper
import app.library2.MultiFeatureEffectHandler
import executors.ThreadExecutor
import experiments.ExperimentCache
import experiments.ExperimentSource
import app.markers4.Flag
import flags.Marker
import caldelix.ClearCaldeLixContent
import caldelix.EnrollCaldeLixUseCase
import caldelix.ResetCaldeLixProgress
import kotlin.jvm.functions.Function2
import app.localsettings.SaveLocalSetting
import app.mapper.Mapper
import app.network.NetworkManager
import app.invite.SetLocalSettingFlag
import app.invite.SetOpenAccessDisplayed
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.quasania.android.analytics.AnalyticsManager
import org.quasania.android.analytics.navigation.AnalyticsNavigationTracker
import app.content2.PackContentRepository
import app.experiment.usecases.GetPaywallExperimentUseCase
import app.download2.PlayableAnalyticsTracker
import app.download2.PlayableDownloadMapper
import playback.PlayerStateMapper
import app.course.details.PlayerModeManager
import app.network.plugins.PlayerModel
import app.playlist.PlaylistModelMapper
import playlists.PlaylistRepository
import playlists.PlaylistSessionsRepository
import app.profile4.RemoveSessionsFromPlaylistUseCase
import app.profile4.UpdatePlaylistUseCase
import billing.analytics.PurchaseAnalyticsLogger
import app.quote4.QuoteDateChangeUseCase
import app.coroutines.action.EventReducer
import app.reflection.playlist.DefaultReflectionStateUseCase
import app.resources2.ResourceReader
import app.scheduling.SchedulerProvider
import app.mapping6.ContentViewMapper
import app.mapping6.CourseViewModelMapper
import app.mapping6.DurationFormatter
import app.mapping6.FilterViewMapper
import app.mapping6.PlayableViewItemMapper
import sessions.PlaybackStateMapper
import app.mapping6.ResumeLabelMapper
import app.mapping6.SavedSessionsMapper
import app.mapping6.SessionCategoryMapper
import app.localsettings2.LocalSettingsRepository
import app.usecase2.MarkAllContentAvailableUseCase
import app.usecase2.StripeCheckoutCheckUseCase
import app.usecase2.SubscriptionSyncUseCase
import app.usecase2.UserStateChangeUseCase
import app.bottomsheet.menu.SupportRepository
import supportitems.SupportViewItemMapper
import app.cache.trace.TraceCache
import app.meditation.usecase.DeleteCourseContentUseCase
import app.meditation.usecase.ObserveContentFlowUseCase
import usercontent.ObserveUserContent
import app.agenda.UpdateUserType
import app.player.VideoPlayer
import app.profile.ViewStateMapper
import wafblock.WafBlockStore
import app.logging4.WafBlockLogger

// Koin definition; [index] selects which dependency is built from the scope.
class ServiceDefinition(@JvmField val index: Int) : Function2<Scope, ParametersHolder, Any> {
    /**
     * Each call constructs a new object and returns it as Any, so the registration that owns this
     * instance decides both the bound type and whether the result is cached or rebuilt. If any
     * requested class has no definition in the scope, Koin's get throws and nothing is returned.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        // Every branch returns, so there is no fall-through between cases; an index with no case
        // of its own, for example 29 or -1, reaches the else branch rather than failing.
        when (index) {
            // Repository access is paired with a ThreadExecutor and a SchedulerProvider. The same
            // pair ends the argument list of most use cases built below, so they are resolved from
            // the same registrations.
            0 -> return GetAuthorContentUseCase(scope.get<CourseRepository>(CourseRepository::class, null, null), scope.get<PackContentRepository>(PackContentRepository::class, null, null), scope.get<ThreadExecutor>(ThreadExecutor::class, null, null), scope.get<SchedulerProvider>(SchedulerProvider::class, null, null))
            // The EventReducer is created inline, so each AuthorDetailsViewModel gets its own
            // reducer, while the use case comes from whatever registration branch 0 backs.
            1 -> return AuthorDetailsViewModel(EventReducer(12), scope.get<GetAuthorContentUseCase>(GetAuthorContentUseCase::class, null, null), scope.get<AuthorDetailsViewItemMapper>(AuthorDetailsViewItemMapper::class, null, null), scope.get<PlayerModeManager>(PlayerModeManager::class, null, null))
            // Has no dependencies. Branch 3 resolves it, so the logger and any other consumer
            // share one store only if it is registered as a single.
            2 -> return WafBlockStore()
            3 -> return WafBlockLogger(scope.get<WafBlockStore>(WafBlockStore::class, null, null))
            4 -> return BackgroundAudioPresenter(MultiFeatureEffectHandler(scope.get<DeviceInfo>(DeviceInfo::class, null, null), scope.get<VideoPlayer>(VideoPlayer::class, null, null), scope.get<BackgroundAudioUseCase>(BackgroundAudioUseCase::class, null, null), scope.get<BackgroundAudioSettingsRepository>(BackgroundAudioSettingsRepository::class, null, null), scope.get<BackgroundAudioPreferencesMapper>(BackgroundAudioPreferencesMapper::class, null, null)), scope.get<GetBackgroundAudio>(GetBackgroundAudio::class, null, null), scope.get<BackgroundAudioSource>(BackgroundAudioSource::class, null, null), scope.get<BackgroundAudioSelection>(BackgroundAudioSelection::class, null, null), scope.get<CourseExistsUseCase>(CourseExistsUseCase::class, null, null), scope.get<BackgroundAudioPreferencesMapper>(BackgroundAudioPreferencesMapper::class, null, null), scope.get<BackgroundAudioSettingsDomainMapper>(BackgroundAudioSettingsDomainMapper::class, null, null), scope.get<DeviceInfo>(DeviceInfo::class, null, null), scope.get<VideoPlayer>(VideoPlayer::class, null, null))
            // Combines the billing logger with the analytics manager. Branch 8 resolves this type
            // twice, once for its effect handler and once for the view model.
            5 -> return PurchaseAnalyticsLogger(scope.get<BillingManagerLogger>(BillingManagerLogger::class, null, null), scope.get<AnalyticsManager>(AnalyticsManager::class, null, null))
            // Takes no arguments; branch 7 resolves it by class as one of the ValteVelUseCases
            // inputs.
            6 -> return CheckoutViewModelMapper()
            7 -> {
                // The locals are resolved in one order and passed in another. Argument order at
                // the constructor call is what matters, so keep that call in step with
                // ValteVelUseCases' parameter list when editing.
                val getCourseById: GetCourseByIdUseCase = scope.get(GetCourseByIdUseCase::class, null, null)
                val updateUserType: UpdateUserType = scope.get(UpdateUserType::class, null, null)
                val courseViewModelMapper: CourseViewModelMapper = scope.get(CourseViewModelMapper::class, null, null)
                val playableViewItemMapper: PlayableViewItemMapper = scope.get(PlayableViewItemMapper::class, null, null)
                val playbackStateMapper: PlaybackStateMapper = scope.get(PlaybackStateMapper::class, null, null)
                // Resolves the registration that branch 6 can back.
                val checkoutViewModelMapper: CheckoutViewModelMapper = scope.get(CheckoutViewModelMapper::class, null, null)
                val quoteDateChange: QuoteDateChangeUseCase = scope.get(QuoteDateChangeUseCase::class, null, null)
                val defaultReflectionState: DefaultReflectionStateUseCase = scope.get(DefaultReflectionStateUseCase::class, null, null)
                // PlayerModeManager is also requested by branch 1, so both consumers see the same
                // manager only when it is a single.
                val playerModeManager: PlayerModeManager = scope.get(PlayerModeManager::class, null, null)
                val contentViewMapper: ContentViewMapper = scope.get(ContentViewMapper::class, null, null)
                val playerStateMapper: PlayerStateMapper = scope.get(PlayerStateMapper::class, null, null)
                val observeExtendedElveLix: ObserveExtendedElveLixUseCase = scope.get(ObserveExtendedElveLixUseCase::class, null, null)
                // Example of the reordering: getCourseById is resolved first but passed second,
                // after updateUserType.
                return ValteVelUseCases(updateUserType, getCourseById, quoteDateChange, defaultReflectionState, observeExtendedElveLix, playableViewItemMapper, contentViewMapper, checkoutViewModelMapper, playbackStateMapper, courseViewModelMapper, playerStateMapper, playerModeManager)
            }
            8 -> {
                // The effect handler is built inline rather than resolved, so this
                // CheckoutViewModel alone owns it. It resolves ValteVelUseCases (index 7),
                // PurchaseAnalyticsLogger (index 5) and BillingManager, which the view model also
                // resolves directly below.
                val effectHandler: TelteRioEffectHandler = TelteRioEffectHandler(scope.get<MarkAllContentAvailableUseCase>(MarkAllContentAvailableUseCase::class, null, null), scope.get<StripeCheckoutCheckUseCase>(StripeCheckoutCheckUseCase::class, null, null), scope.get<SubscriptionSyncUseCase>(SubscriptionSyncUseCase::class, null, null), scope.get<SaveLocalSetting>(SaveLocalSetting::class, null, null), scope.get<FetchUserStatusUseCase>(FetchUserStatusUseCase::class, null, null), scope.get<ResourceReader>(ResourceReader::class, null, null), scope.get<PurchaseAnalyticsLogger>(PurchaseAnalyticsLogger::class, null, null), scope.get<BillingManager>(BillingManager::class, null, null), scope.get<ExperimentCache>(ExperimentCache::class, null, null), scope.get<ExperimentSource>(ExperimentSource::class, null, null), scope.get<ValteVelUseCases>(ValteVelUseCases::class, null, null), scope.get<TraceCache>(TraceCache::class, null, null))
                // These collaborators are all resolved from the scope, unlike the two mappers
                // below, which are constructed per call.
                val userStateChange: UserStateChangeUseCase = scope.get(UserStateChangeUseCase::class, null, null)
                val setOpenAccessDisplayed: SetOpenAccessDisplayed = scope.get(SetOpenAccessDisplayed::class, null, null)
                val setLocalSettingFlag: SetLocalSettingFlag = scope.get(SetLocalSettingFlag::class, null, null)
                val getPaywallExperiment: GetPaywallExperimentUseCase = scope.get(GetPaywallExperimentUseCase::class, null, null)
                // Both mappers are built here rather than resolved, so every CheckoutViewModel
                // gets fresh instances. ResourceReader is looked up once for each mapper.
                val timeDurationMapper = TimeDurationMapper(scope.get<ResourceReader>(ResourceReader::class, null, null), 1)
                val viewStateMapper = ViewStateMapper(scope.get<ResourceReader>(ResourceReader::class, null, null), 1)
                // Resolved again for the view model itself, even though the effect handler above
                // already received its own lookups of these types.
                val billingManager: BillingManager = scope.get(BillingManager::class, null, null)
                val purchaseAnalyticsLogger: PurchaseAnalyticsLogger = scope.get(PurchaseAnalyticsLogger::class, null, null)
                val networkManager: NetworkManager = scope.get(NetworkManager::class, null, null)
                val traceCache: TraceCache = scope.get(TraceCache::class, null, null)
                // The inline effect handler goes first, and billingManager is passed after
                // purchaseAnalyticsLogger even though it is resolved before it.
                return CheckoutViewModel(effectHandler, userStateChange, setOpenAccessDisplayed, setLocalSettingFlag, getPaywallExperiment, timeDurationMapper, viewStateMapper, purchaseAnalyticsLogger, billingManager, networkManager, traceCache)
            }
            // Playlist updates combine the playlist repository with the remove-sessions use case
            // and the playlist-sessions repository, run through the shared executor and scheduler
            // pair.
            9 -> return UpdatePlaylistUseCase(scope.get<PlaylistRepository>(PlaylistRepository::class, null, null), scope.get<RemoveSessionsFromPlaylistUseCase>(RemoveSessionsFromPlaylistUseCase::class, null, null), scope.get<PlaylistSessionsRepository>(PlaylistSessionsRepository::class, null, null), scope.get<ThreadExecutor>(ThreadExecutor::class, null, null), scope.get<SchedulerProvider>(SchedulerProvider::class, null, null))
            // Needs a Flag along with the executor and scheduler pair; branch 26 takes the same
            // Flag type.
            10 -> return DeletePrileRaUseCase(scope.get<Flag>(Flag::class, null, null), scope.get<ThreadExecutor>(ThreadExecutor::class, null, null), scope.get<SchedulerProvider>(SchedulerProvider::class, null, null))
            // Depends only on ResourceReader. Branch 13 reaches it through the FilterViewMapper
            // class key.
            11 -> return FilterViewMapper(scope.get<ResourceReader>(ResourceReader::class, null, null))
            // Branch 23 resolves this use case as one of its three deletion steps.
            12 -> return DeletePackDownloadsUseCase(scope.get<Marker>(Marker::class, null, null), scope.get<ThreadExecutor>(ThreadExecutor::class, null, null), scope.get<SchedulerProvider>(SchedulerProvider::class, null, null))
            // The lookup uses the FilterViewMapper class key but declares the result as Mapper, so
            // SessionCategoryMapper receives that registration seen only through the Mapper type.
            13 -> return SessionCategoryMapper(scope.get<Mapper>(FilterViewMapper::class, null, null))
            14 -> {
                // SavedSessionsMapper sits at the end of a chain: SessionCategoryMapper comes from
                // branch 13, which in turn resolves branch 11's FilterViewMapper.
                val resourceReader: ResourceReader = scope.get(ResourceReader::class, null, null)
                val contentViewMapper: ContentViewMapper = scope.get(ContentViewMapper::class, null, null)
                val playableViewItemMapper: PlayableViewItemMapper = scope.get(PlayableViewItemMapper::class, null, null)
                val sessionCategoryMapper: SessionCategoryMapper = scope.get(SessionCategoryMapper::class, null, null)
                val resumeLabelMapper: ResumeLabelMapper = scope.get(ResumeLabelMapper::class, null, null)
                val durationFormatter: DurationFormatter = scope.get(DurationFormatter::class, null, null)
                // durationFormatter is passed before resumeLabelMapper, which is the reverse of
                // the order they were resolved in.
                return SavedSessionsMapper(resourceReader, contentViewMapper, playableViewItemMapper, sessionCategoryMapper, durationFormatter, resumeLabelMapper)
            }
            // Takes no arguments.
            15 -> return PlaylistModelMapper()
            // The fallback branch resolves this use case as the first argument to
            // ResetProgressUseCase.
            16 -> return GetCourseUseCase(scope.get<CourseRepository>(CourseRepository::class, null, null), scope.get<ThreadExecutor>(ThreadExecutor::class, null, null), scope.get<SchedulerProvider>(SchedulerProvider::class, null, null))
            // Branches 17 and 18 take the same four dependencies in the same order and differ only
            // in the class they build.
            17 -> return ResetCaldeLixProgress(scope.get<PackContentRepository>(PackContentRepository::class, null, null), scope.get<LocalSettingsRepository>(LocalSettingsRepository::class, null, null), scope.get<ThreadExecutor>(ThreadExecutor::class, null, null), scope.get<SchedulerProvider>(SchedulerProvider::class, null, null))
            18 -> return ClearCaldeLixContent(scope.get<PackContentRepository>(PackContentRepository::class, null, null), scope.get<LocalSettingsRepository>(LocalSettingsRepository::class, null, null), scope.get<ThreadExecutor>(ThreadExecutor::class, null, null), scope.get<SchedulerProvider>(SchedulerProvider::class, null, null))
            // Pairs the analytics manager with the navigation tracker.
            19 -> return PlayableAnalyticsTracker(scope.get<AnalyticsManager>(AnalyticsManager::class, null, null), scope.get<AnalyticsNavigationTracker>(AnalyticsNavigationTracker::class, null, null))
            // Wraps the DownloadManager; no other dependency is needed.
            20 -> return PlayableDownloadMapper(scope.get<DownloadManager>(DownloadManager::class, null, null))
            // ResetProgressUseCase comes from the fallback branch, while ResetCaldeLixProgress
            // and ClearCaldeLixContent come from indices 17 and 18 when those registrations are
            // wired to these branches.
            21 -> return CourseActionsHandler(scope.get<MarkAsPlayedUseCase>(MarkAsPlayedUseCase::class, null, null), scope.get<ResetProgressUseCase>(ResetProgressUseCase::class, null, null), scope.get<ResetCaldeLixProgress>(ResetCaldeLixProgress::class, null, null), scope.get<ClearCaldeLixContent>(ClearCaldeLixContent::class, null, null), scope.get<CourseActionsNavigator>(CourseActionsNavigator::class, null, null), scope.get<DialogNavigator>(DialogNavigator::class, null, null))
            // Same shape as branch 12 (a Marker plus the executor and scheduler pair), but it
            // builds the playlist variant.
            22 -> return DeletePlaylistDownloadsUseCase(scope.get<Marker>(Marker::class, null, null), scope.get<ThreadExecutor>(ThreadExecutor::class, null, null), scope.get<SchedulerProvider>(SchedulerProvider::class, null, null))
            // Composes three deletion use cases: by course id, by pack (branch 12) and by playlist
            // (branch 22). Each lookup can fail on its own if its type is not registered.
            23 -> return DeleteDownloadedCoursesUseCase(scope.get<DeleteDownloadedCoursesByIdUseCase>(DeleteDownloadedCoursesByIdUseCase::class, null, null), scope.get<DeletePackDownloadsUseCase>(DeletePackDownloadsUseCase::class, null, null), scope.get<DeletePlaylistDownloadsUseCase>(DeletePlaylistDownloadsUseCase::class, null, null), scope.get<ThreadExecutor>(ThreadExecutor::class, null, null), scope.get<SchedulerProvider>(SchedulerProvider::class, null, null))
            // Branch 21 resolves this use case. It combines the course provider with the
            // user-content observer.
            24 -> return MarkAsPlayedUseCase(scope.get<CourseProvider>(CourseProvider::class, null, null), scope.get<ObserveUserContent>(ObserveUserContent::class, null, null), scope.get<ThreadExecutor>(ThreadExecutor::class, null, null), scope.get<SchedulerProvider>(SchedulerProvider::class, null, null))
            // Reads only from the pack content repository, using the shared executor and scheduler
            // pair.
            25 -> return ObserveContentFlowUseCase(scope.get<PackContentRepository>(PackContentRepository::class, null, null), scope.get<ThreadExecutor>(ThreadExecutor::class, null, null), scope.get<SchedulerProvider>(SchedulerProvider::class, null, null))
            // Needs both content repositories plus a Flag. The fallback branch resolves it for
            // ResetProgressUseCase.
            26 -> return DeleteCourseContentUseCase(scope.get<PackContentRepository>(PackContentRepository::class, null, null), scope.get<CourseRepository>(CourseRepository::class, null, null), scope.get<Flag>(Flag::class, null, null), scope.get<ThreadExecutor>(ThreadExecutor::class, null, null), scope.get<SchedulerProvider>(SchedulerProvider::class, null, null))
            // Needs course, pack and local-settings repositories. The fallback branch resolves it
            // alongside GetCourseUseCase and DeleteCourseContentUseCase.
            27 -> return EnrollCaldeLixUseCase(scope.get<CourseRepository>(CourseRepository::class, null, null), scope.get<PackContentRepository>(PackContentRepository::class, null, null), scope.get<LocalSettingsRepository>(LocalSettingsRepository::class, null, null), scope.get<ThreadExecutor>(ThreadExecutor::class, null, null), scope.get<SchedulerProvider>(SchedulerProvider::class, null, null))
            // PlayerModel, SupportRepository and SupportViewItemMapper are constructed inline, so
            // only ResourceReader comes from the scope, looked up three times. This is the last
            // explicit index; any other value builds ResetProgressUseCase.
            28 -> return BottomSheetContentMapper(PlayerModel(scope.get<ResourceReader>(ResourceReader::class, null, null), 1), SupportRepository(1), SupportViewItemMapper(scope.get<ResourceReader>(ResourceReader::class, null, null)), scope.get<ResourceReader>(ResourceReader::class, null, null))
            else -> return ResetProgressUseCase(scope.get<GetCourseUseCase>(GetCourseUseCase::class, null, null), scope.get<EnrollCaldeLixUseCase>(EnrollCaldeLixUseCase::class, null, null), scope.get<DeleteCourseContentUseCase>(DeleteCourseContentUseCase::class, null, null), scope.get<ThreadExecutor>(ThreadExecutor::class, null, null), scope.get<SchedulerProvider>(SchedulerProvider::class, null, null))
        }
    }
}
