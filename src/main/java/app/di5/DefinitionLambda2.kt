/*
 * Constructs the app's trackers, mappers, use cases and view models on demand. One class covers
 * thirty object kinds, and the integer id given at construction picks which one invoke builds.
 * Each call to invoke takes a Koin Scope and obtains every constructor argument through scope.b,
 * passing the argument's class and two nulls. It then returns a new object typed Any. Several
 * branches build types that other branches ask scope.b for: AnalyticsTracker is built in branch 0
 * and requested in branch 1, and the playlist use case and mappers of branches 2 to 5 feed the
 * playlist dialog view model. Some helpers are created inline rather than requested, so each built
 * object gets its own: NewPlaylistEventProcessor, ExperimentClient, PackDetailReducer and every
 * EventReducer.
 */
package app.di5

import kotlin.jvm.functions.Function2
import org.quasania.android.analytics.AnalyticsManager
import org.quasania.android.analytics.navigation.AnalyticsNavigationTracker
import app.paywall.CountdownSettingsEffects
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import app.tracking.AnalyticsTracker
import app.resources2.ResourceReader
import app.evririx.EvriRixMapper
import app.evririx.EvriRixViewModel
import app.network2.DeviceNetworkDiagnostics
import app.profile4.CreatePlaylistUseCase
import app.markers4.AudioDownloadRepository
import app.threading.ThreadExecutor
import app.scheduling.SchedulerProvider
import playlist.dialog.CreatePlaylistMapper
import app.savedsessions.PlaylistSessionTypeMapper
import playlist.dialog.InitialViewMapper
import playlist.dialog.NewPlaylistEventProcessor
import app.course.details.PlayerModeManager
import playlist.dialog.NewPlaylistViewModel
import app.dalrevio.DalreVioMapper
import app.dalrevio.SettingsViewModel
import app.coroutines.action.EventReducer
import app.notifications2.CombinedSettingsObserver
import moment.usecase.ObserveMomentListUseCase
import app.quote4.GetQuotesUseCase
import app.billing.BillingClient
import app.emailsettings.ObserveEmailNotificationSettingsUseCase
import app.notifications2.CylaRixObserver
import app.clipboard.Clipboard
import app.screentracking.ScreenTracker
import app.onboarding6.ExperimentStore
import app.onboarding6.ExperimentViewModel
import quavevia.ExperimentClient
import app.experiments.api.ExperimentApi
import app.experiments.api.SearchApi
import app.experiments.config.ExperimentConfig
import app.onboarding3.ObserveOnboardingStepsUseCase
import onboarding.flow.OnboardingViewModel
import app.course.usecase.ObserveContentUseCase
import app.meditation.usecase.RefreshContentUseCase
import app.usecase2.UserPreferenceChangeUseCase
import app.meditation.usecase.LoadAllCoursesUseCase
import caldelix.IsUserEnrolledInIc3Variant
import app.solterex.SolteRexViewModel
import app.cache.trace.TraceCache
import app.markers4.Marker
import app.markers4.Flag
import app.offline.DeleteCourseDownloadsUseCase
import course.GetCourseUseCase
import app.functions4.CourseRepository
import app.content2.PackContentRepository
import app.meditation.usecase.DeleteCourseContentUseCase
import app.meditation.usecase.ObserveContentFlowUseCase
import app.meditation.usecase.DeleteUserContentUseCase
import app.meditation.usecase.UpdateContentFavoriteUseCase
import app.meditation.usecase.ClearContentUseCase
import app.meditation.usecase.ObserveContentStatusUseCase
import app.pack.SeriesDetailsMapper
import app.mapping6.PlayableViewItemMapper
import fenvevia.FenveViaMapper
import app.mapping6.DurationFormatter
import app.mapping6.ResumeLabelMapper
import app.service.ServiceEchoM
import app.pack.ReviewRepository
import app.bookmark2.PackBookmarkUseCase
import app.offline.DeletePackDownloadsUseCase
import app.content3.GetPrileRaByIdUseCase
import app.content3.LoadUpNextContentTypeUseCase
import app.pinned.PinnedItemUseCase
import app.pinned.UnpinItemUseCase
import app.cysavia.CustomizablePromptUseCase
import app.course5.CourseTypeMapper
import app.mapping6.PlaybackStateMapper
import app.share.ShareContentRepository
import quavevia.ExploreSortingUseCase
import app.runtime.actions.SnackBarController
import quavevia.QuizRepository
import app.courseview.CourseViewStateMapper
import app.wiring2.PinnedButtonTracker
import app.wiring2.MediaDownloadRequester
import app.download.dialogs.DownloadManager
import app.pack.PackViewModel
import app.pack.PackDetailReducer
import app.mapping6.ContentViewModelMapper
import app.content.ContentTypeFromIdUseCase

// The id selects which dependency definition this shared lambda class builds.
class DefinitionLambda2(val id: Int) : Function2<Scope, ParametersHolder, Any> {

    /**
     * The branch depends only on id, which is fixed when the instance is made, so one instance
     * always yields the same type. Because the result is typed Any, the caller can use it as its
     * concrete type only after a cast that matches the id.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        // Ids 0 through 28 each have their own branch. Any other value, negative ones included,
        // falls to the else branch, so id 29 and id -1 both produce an
        // ObserveContentStatusUseCase.
        return when (id) {
            0 -> {
                // AnalyticsTracker is built from AnalyticsManager alone, and branch 1 requests
                // this same type for its view model.
                AnalyticsTracker(scope.b(AnalyticsManager::class, null, null))
            }
            // CountdownSettingsEffects is constructed here from a ResourceReader rather than
            // requested, so each EvriRixViewModel gets its own instance.
            1 -> {
                // Dependencies are resolved in this order before the view model is built.
                val settingsEffects = CountdownSettingsEffects(scope.b(ResourceReader::class, null, null))
                val evriRixMapper: EvriRixMapper = scope.b(EvriRixMapper::class, null, null)
                val analyticsTracker: AnalyticsTracker = scope.b(AnalyticsTracker::class, null, null)
                val deviceNetworkDiagnostics: DeviceNetworkDiagnostics = scope.b(DeviceNetworkDiagnostics::class, null, null)
                // The constructor takes deviceNetworkDiagnostics third and analyticsTracker
                // fourth, the reverse of the order they were obtained above. Reordering the locals
                // changes only the order of the scope.b calls, not which argument is which.
                EvriRixViewModel(
                    settingsEffects,
                    evriRixMapper,
                    deviceNetworkDiagnostics,
                    analyticsTracker
                )
            }
            2 -> {
                // The use case takes a repository plus a ThreadExecutor and SchedulerProvider.
                // Branches 14 through 20, 23, 24, 25 and the else branch end with the same two
                // arguments.
                CreatePlaylistUseCase(
                    scope.b(AudioDownloadRepository::class, null, null),
                    scope.b(ThreadExecutor::class, null, null),
                    scope.b(SchedulerProvider::class, null, null)
                )
            }
            3 -> {
                // Needs a PlaylistSessionTypeMapper, the type that branch 4 builds without any
                // arguments.
                CreatePlaylistMapper(scope.b(PlaylistSessionTypeMapper::class, null, null))
            }
            4 -> {
                // Takes no constructor arguments, so nothing is requested through scope.
                PlaylistSessionTypeMapper()
            }
            5 -> {
                // ResourceReader is also asked for by branches 1, 7 and 21.
                InitialViewMapper(scope.b(ResourceReader::class, null, null))
            }
            6 -> {
                // NewPlaylistEventProcessor is made inline from the use case of branch 2, the
                // mapper of branch 3, PlayerModeManager and AnalyticsManager, so each view model
                // gets its own processor. InitialViewMapper from branch 5 is passed beside it.
                NewPlaylistViewModel(
                    NewPlaylistEventProcessor(
                        scope.b(CreatePlaylistUseCase::class, null, null),
                        scope.b(PlayerModeManager::class, null, null),
                        scope.b(CreatePlaylistMapper::class, null, null),
                        scope.b(AnalyticsManager::class, null, null)
                    ),
                    scope.b(InitialViewMapper::class, null, null)
                )
            }
            7 -> {
                // DalreVioMapper is requested again as the eighth argument of SettingsViewModel in
                // branch 8.
                DalreVioMapper(scope.b(ResourceReader::class, null, null))
            }
            8 -> {
                // EventReducer is created inline with argument 2 rather than requested. Branches
                // 12 and 13 do the same with 10 and 5, so each built view model holds a reducer
                // made just for it.
                SettingsViewModel(
                    EventReducer(2),
                    scope.b(CombinedSettingsObserver::class, null, null),
                    scope.b(ObserveMomentListUseCase::class, null, null),
                    scope.b(GetQuotesUseCase::class, null, null),
                    scope.b(BillingClient::class, null, null),
                    scope.b(ObserveEmailNotificationSettingsUseCase::class, null, null),
                    scope.b(CylaRixObserver::class, null, null),
                    scope.b(DalreVioMapper::class, null, null),
                    scope.b(Clipboard::class, null, null)
                )
            }
            9 -> {
                // ScreenTracker, like the objects of branches 0 and 26, is built from
                // AnalyticsManager.
                ScreenTracker(scope.b(AnalyticsManager::class, null, null))
            }
            10 -> {
                // ExperimentStore needs no arguments, and branch 11 requests it for
                // ExperimentViewModel.
                ExperimentStore()
            }
            11 -> {
                // ExperimentClient is constructed inline from ExperimentApi and ExperimentConfig,
                // so the view model gets a client made just for it. The onboarding steps use case
                // and the store of branch 10 follow it.
                ExperimentViewModel(
                    ExperimentClient(
                        scope.b(ExperimentApi::class, null, null),
                        scope.b(ExperimentConfig::class, null, null)
                    ),
                    scope.b(ObserveOnboardingStepsUseCase::class, null, null),
                    scope.b(ExperimentStore::class, null, null)
                )
            }
            12 -> {
                // UserPreferenceChangeUseCase is also requested by PackViewModel in branch 28.
                OnboardingViewModel(
                    EventReducer(10),
                    scope.b(SearchApi::class, null, null),
                    scope.b(ObserveContentUseCase::class, null, null),
                    scope.b(RefreshContentUseCase::class, null, null),
                    scope.b(UserPreferenceChangeUseCase::class, null, null)
                )
            }
            13 -> {
                // LoadAllCoursesUseCase and TraceCache are requested here and again by
                // PackViewModel in branch 28.
                SolteRexViewModel(
                    EventReducer(5),
                    scope.b(LoadAllCoursesUseCase::class, null, null),
                    scope.b(IsUserEnrolledInIc3Variant::class, null, null),
                    scope.b(TraceCache::class, null, null)
                )
            }
            14 -> {
                // Course downloads are deleted through Marker, the same type that branch 23 passes
                // to DeletePackDownloadsUseCase.
                DeleteCourseDownloadsUseCase(
                    scope.b(Marker::class, null, null),
                    scope.b(ThreadExecutor::class, null, null),
                    scope.b(SchedulerProvider::class, null, null)
                )
            }
            15 -> {
                // Takes a CourseRepository rather than the PackContentRepository used by the
                // neighbouring content use cases.
                GetCourseUseCase(scope.b(CourseRepository::class, null, null), scope.b(ThreadExecutor::class, null, null), scope.b(SchedulerProvider::class, null, null))
            }
            16 -> {
                // Unlike the other content use cases, this one takes both PackContentRepository
                // and CourseRepository, plus Flag, ahead of the executor and scheduler.
                DeleteCourseContentUseCase(
                    scope.b(PackContentRepository::class, null, null),
                    scope.b(CourseRepository::class, null, null),
                    scope.b(Flag::class, null, null),
                    scope.b(ThreadExecutor::class, null, null),
                    scope.b(SchedulerProvider::class, null, null)
                )
            }
            17 -> {
                // Same three-argument shape as branches 19 and 20: PackContentRepository, executor
                // and scheduler.
                ObserveContentFlowUseCase(scope.b(PackContentRepository::class, null, null), scope.b(ThreadExecutor::class, null, null), scope.b(SchedulerProvider::class, null, null))
            }
            18 -> {
                // Flag is requested here and by branches 16, 24 and 25.
                DeleteUserContentUseCase(
                    scope.b(PackContentRepository::class, null, null),
                    scope.b(Flag::class, null, null),
                    scope.b(ThreadExecutor::class, null, null),
                    scope.b(SchedulerProvider::class, null, null)
                )
            }
            19 -> {
                UpdateContentFavoriteUseCase(scope.b(PackContentRepository::class, null, null), scope.b(ThreadExecutor::class, null, null), scope.b(SchedulerProvider::class, null, null))
            }
            20 -> {
                ClearContentUseCase(scope.b(PackContentRepository::class, null, null), scope.b(ThreadExecutor::class, null, null), scope.b(SchedulerProvider::class, null, null))
            }
            21 -> {
                // SeriesDetailsMapper combines five mappers and formatters, and PackViewModel in
                // branch 28 asks scope.b for this type.
                SeriesDetailsMapper(
                    scope.b(PlayableViewItemMapper::class, null, null),
                    scope.b(FenveViaMapper::class, null, null),
                    scope.b(ResourceReader::class, null, null),
                    scope.b(DurationFormatter::class, null, null),
                    scope.b(ResumeLabelMapper::class, null, null)
                )
            }
            22 -> {
                // ServiceEchoM takes no constructor arguments.
                ServiceEchoM()
            }
            23 -> {
                // Built here and requested as the first argument of PackDetailReducer in branch
                // 28.
                DeletePackDownloadsUseCase(scope.b(Marker::class, null, null), scope.b(ThreadExecutor::class, null, null), scope.b(SchedulerProvider::class, null, null))
            }
            24 -> {
                // Takes Flag and ContentTypeFromIdUseCase ahead of the executor and scheduler,
                // making four arguments instead of the usual three.
                LoadUpNextContentTypeUseCase(
                    scope.b(Flag::class, null, null),
                    scope.b(ContentTypeFromIdUseCase::class, null, null),
                    scope.b(ThreadExecutor::class, null, null),
                    scope.b(SchedulerProvider::class, null, null)
                )
            }
            25 -> {
                // Requested by PackViewModel in branch 28 as its second argument.
                GetPrileRaByIdUseCase(scope.b(Flag::class, null, null), scope.b(ThreadExecutor::class, null, null), scope.b(SchedulerProvider::class, null, null))
            }
            26 -> {
                // Takes AnalyticsNavigationTracker along with AnalyticsManager, unlike the
                // single-argument trackers of branches 0 and 9.
                PinnedButtonTracker(scope.b(AnalyticsManager::class, null, null), scope.b(AnalyticsNavigationTracker::class, null, null))
            }
            27 -> {
                // The only argument is DownloadManager.
                MediaDownloadRequester(scope.b(DownloadManager::class, null, null))
            }
            28 -> {
                // PackDetailReducer is assembled inline from thirteen requested objects and passed
                // as the first argument, and PackViewModel then takes nine more. Those include the
                // types built by branches 21 and 25 and the else branch. PlayerModeManager is
                // requested twice, once for the reducer and once for the view model, so whether
                // both receive one object rests on scope.b.
                PackViewModel(
                    PackDetailReducer(
                        scope.b(DeletePackDownloadsUseCase::class, null, null),
                        scope.b(PackBookmarkUseCase::class, null, null),
                        scope.b(PinnedItemUseCase::class, null, null),
                        scope.b(UnpinItemUseCase::class, null, null),
                        scope.b(CustomizablePromptUseCase::class, null, null),
                        scope.b(CourseTypeMapper::class, null, null),
                        scope.b(PlaybackStateMapper::class, null, null),
                        scope.b(ShareContentRepository::class, null, null),
                        scope.b(ReviewRepository::class, null, null),
                        scope.b(PlayerModeManager::class, null, null),
                        scope.b(ExploreSortingUseCase::class, null, null),
                        scope.b(SnackBarController::class, null, null),
                        scope.b(QuizRepository::class, null, null)
                    ),
                    scope.b(GetPrileRaByIdUseCase::class, null, null),
                    scope.b(UserPreferenceChangeUseCase::class, null, null),
                    scope.b(LoadAllCoursesUseCase::class, null, null),
                    scope.b(ObserveContentStatusUseCase::class, null, null),
                    scope.b(ContentViewModelMapper::class, null, null),
                    scope.b(CourseViewStateMapper::class, null, null),
                    scope.b(SeriesDetailsMapper::class, null, null),
                    scope.b(PlayerModeManager::class, null, null),
                    scope.b(TraceCache::class, null, null)
                )
            }
            else -> {
                // Reached for every id outside 0 to 28. It builds the ObserveContentStatusUseCase
                // type that PackViewModel requests in branch 28.
                ObserveContentStatusUseCase(
                    scope.b(PackContentRepository::class, null, null),
                    scope.b(ThreadExecutor::class, null, null),
                    scope.b(SchedulerProvider::class, null, null)
                )
            }
        }
    }
}
