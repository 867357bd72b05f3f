/*
 * Builds one dependency instance per call. The integer selector, fixed when the object is created,
 * picks one of 30 branches in invoke. That branch builds its object, fetching each collaborator
 * with Scope.get and the Android context with ScopeContext.androidContext. Some collaborators are
 * built inline instead of fetched: IdentityStorage, ProgressViewModel, MultiFeatureEffectHandler,
 * ExperimentClient, FeatureReducer and ConfirmationCodeEffectHandler. Several types built here,
 * such as CourseFilterApplier, FilterOptionStore, PlayerViewModelMapper and StateStore, are also
 * fetched by other branches, so those lookups depend on the scope being able to supply them.
 */
package app.di5

import app.analytics2.CourseTagsMediaEventTracker
import app.analytics2.ScreenAnalyticsTracker
import app.analytics2.SessionAnalyticsHolder
import app.auth2.ObserveLoginStateUseCase
import app.backgroundaudio.GetPlaybackSpeedUseCase
import app.backgroundaudio.SetPlaybackSpeedUseCase
import app.backgroundaudio2.PracticeSettingsRepository
import app.cache.trace.TraceCache
import app.confirmationcode.ConfirmationCodeEffectHandler
import app.context.ScopeContext
import app.course.details.PlayerModeManager
import app.course.tags.CourseTagsExecutor
import app.course.usecase.GetCourseByIdUseCase
import app.course.usecase.GetCourseDetailsUseCase
import app.course5.CourseTypeMapper
import app.cysavia.CustomizablePromptUseCase
import app.courses.filter.CourseFilterApplier
import app.courseview.CourseHeaderMapper
import app.courseview.CourseViewModel
import app.courseview.CourseViewStateMapper
import app.dispatch2.IdentityStorage
import app.dispatch5.BuildExtendedCaldeLixMeditationUseCase
import app.dispatch5.SearchIndex
import quavevia.ExperimentClient
import app.filter2.FilterOptionStore
import app.filters.ItemSummaryMapper
import app.home.state.ObserveExtendedElveLixUseCase
import app.interlude.NorvoNexMapper
import caldelix.IsUserEnrolledInIc3Variant
import app.library2.MultiFeatureEffectHandler
import app.mapping6.ContentViewMapper
import app.mapping6.ContentViewModelMapper
import app.mapping6.DurationFormatter
import app.mapping6.FilterViewMapper
import app.mapping6.PlayableViewItemMapper
import app.mapping6.PlaybackStateMapper
import app.mapping6.PlaylistMapper
import app.meditation.usecase.LoadAllCoursesUseCase
import moment.usecase.ObserveMomentsOnDateChangeUseCase
import app.navigation3.HistoryDurationMapper
import app.navigation3.HistoryFilterReducer
import app.navigation3.HistoryFilterViewMapper
import app.navigation3.HistoryStateHolder
import app.navigation3.PlaybackHistoryLoader
import app.navigation3.PlaybackHistoryViewModel
import app.network.NetworkManager
import app.parameter.ParametersHolder
import app.pinned.PinnedItemsLoadUseCase
import app.quavevia.QuaveViaManager
import playback.history.PlaybackHistoryFilterUseCase
import playback.history.PlaybackHistoryPagingUseCase
import app.playback.repository.PlaybackHistoryRepository
import playbackspeed.AnalyticsHolder
import playbackspeed.PlaybackSpeedMapper
import playbackspeed.PlaybackSpeedViewModel
import player.interlude.InterludePresenter
import player.interlude.InterludeViewMapper
import player.state2.CourseTagsEventSource
import player.state2.PlayerViewModel
import player.state2.PlayerViewModelMapper
import app.playerinterlude.PlayerInterludePresenter
import app.reflection.ProgressViewModel
import app.resources2.ResourceReader
import app.runtime.actions.SnackBarController
import app.scheduling.SchedulerProvider
import app.scope.Scope
import app.screen.ScreenTracker
import app.screen.ScreenViewModel
import app.screen.controller.ScreenController
import searchfilter.ui.FeatureReducer
import app.home.state.AppHostInjectablePrimitive as ExperimentProvider
import app.share.ShareContentRepository
import app.sharemessage.ShareMessageBuilder
import sleeptimer.SleepTimerManager
import sleeptimer.SleepTimerOptionMapper
import app.state3.StateStore
import app.threading.ThreadExecutor
import app.quatatix.QuataTixStore
import app.cylarix.ObserveCylaRixUseCase
import app.cylarix.SetCylaRixUseCase
import org.quasania.android.analytics.AnalyticsManager

// Dependency definition body; the selector picks which instance is built from the scope.
class DefinitionLambda3(@JvmField val selector: Int) : Function2<Scope, ParametersHolder, Any?> {
    /**
     * invoke returns Any?, so the caller gets the built object untyped and has to cast it. Inside
     * a branch, lookups run top to bottom in source order. Every get call passes null for both
     * trailing arguments. Any selector outside 0 to 28 falls to else, so 29 or -1 both yield a
     * SleepTimerOptionMapper.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder): Any? = when (selector) {
        // ExperimentProvider is an import alias, so this lookup asks the scope for
        // AppHostInjectablePrimitive. The context comes from ScopeContext rather than from get.
        0 -> ShareMessageBuilder(
            ScopeContext.androidContext(p1),
            p1.get(ResourceReader::class, null, null),
            p1.get(ExperimentProvider::class, null, null),
        )
        // Uses the same context and the same ExperimentProvider alias as branch 0, plus five
        // lookups in between for pinned items, mappers and login state.
        1 -> QuaveViaManager(
            ScopeContext.androidContext(p1),
            p1.get(PinnedItemsLoadUseCase::class, null, null),
            p1.get(ContentViewModelMapper::class, null, null),
            p1.get(PlaylistMapper::class, null, null),
            p1.get(ObserveLoginStateUseCase::class, null, null),
            p1.get(ResourceReader::class, null, null),
            p1.get(ExperimentProvider::class, null, null),
        )
        // Takes no dependencies. Branch 3 fetches this type when it builds PlaybackHistoryLoader.
        2 -> CourseFilterApplier()
        // Fetches types that branches 2, 7, 8 and 12 of this file construct. It also fetches
        // DurationFormatter and two content mappers, which no branch here builds.
        3 -> PlaybackHistoryLoader(
            p1.get(ContentViewMapper::class, null, null),
            p1.get(PlayableViewItemMapper::class, null, null),
            p1.get(HistoryStateHolder::class, null, null),
            p1.get(CourseFilterApplier::class, null, null),
            p1.get(HistoryFilterViewMapper::class, null, null),
            p1.get(HistoryDurationMapper::class, null, null),
            p1.get(DurationFormatter::class, null, null),
        )
        // Takes no arguments. Branch 6 fetches it for HistoryFilterReducer.
        4 -> ItemSummaryMapper()
        // Takes no arguments. Branch 6 fetches FilterOptionStore twice, once for the reducer and
        // once for the view model.
        5 -> FilterOptionStore()
        6 -> {
            // IdentityStorage is constructed inline around the fetched AnalyticsManager. Each time
            // this branch runs, it therefore creates a new IdentityStorage for its reducer.
            val filterReducer = HistoryFilterReducer(
                p1.get(SearchIndex::class, null, null),
                p1.get(BuildExtendedCaldeLixMeditationUseCase::class, null, null),
                p1.get(ObserveExtendedElveLixUseCase::class, null, null),
                p1.get(IsUserEnrolledInIc3Variant::class, null, null),
                p1.get(CustomizablePromptUseCase::class, null, null),
                p1.get(ItemSummaryMapper::class, null, null),
                p1.get(CourseTypeMapper::class, null, null),
                p1.get(PlaybackStateMapper::class, null, null),
                p1.get(NetworkManager::class, null, null),
                p1.get(FilterOptionStore::class, null, null),
                IdentityStorage(p1.get(AnalyticsManager::class, null, null)),
            )
            // Resolved in this order, which differs from the constructor's parameter order
            val pagingUseCase: PlaybackHistoryPagingUseCase = p1.get(PlaybackHistoryPagingUseCase::class, null, null)
            val filterUseCase: PlaybackHistoryFilterUseCase = p1.get(PlaybackHistoryFilterUseCase::class, null, null)
            val historyLoader: PlaybackHistoryLoader = p1.get(PlaybackHistoryLoader::class, null, null)
            val filterOptionStore: FilterOptionStore = p1.get(FilterOptionStore::class, null, null)
            val playerModeManager: PlayerModeManager = p1.get(PlayerModeManager::class, null, null)
            val isUserEnrolled: IsUserEnrolledInIc3Variant = p1.get(IsUserEnrolledInIc3Variant::class, null, null)
            // The reducer built just above is passed first. IsUserEnrolledInIc3Variant, fetched
            // both for the reducer and separately for the view model, goes in the third slot,
            // ahead of the filter use case.
            PlaybackHistoryViewModel(
                filterReducer,
                pagingUseCase,
                isUserEnrolled,
                filterUseCase,
                historyLoader,
                filterOptionStore,
                playerModeManager,
            )
        }
        // Takes no arguments. Branch 3 fetches it as the history loader's state holder.
        7 -> HistoryStateHolder()
        // Wraps DurationFormatter. Branch 3 fetches this mapper and also fetches DurationFormatter
        // directly.
        8 -> HistoryDurationMapper(p1.get(DurationFormatter::class, null, null))
        // Branches 9 and 10 take the same three dependencies in the same order: repository,
        // ThreadExecutor, SchedulerProvider. Only the class being built differs.
        9 -> PlaybackHistoryPagingUseCase(
            p1.get(PlaybackHistoryRepository::class, null, null),
            p1.get(ThreadExecutor::class, null, null),
            p1.get(SchedulerProvider::class, null, null),
        )
        // Branch 6 fetches this use case and the paging use case from branch 9 as separate
        // collaborators.
        10 -> PlaybackHistoryFilterUseCase(
            p1.get(PlaybackHistoryRepository::class, null, null),
            p1.get(ThreadExecutor::class, null, null),
            p1.get(SchedulerProvider::class, null, null),
        )
        // HistoryFilterViewMapper in branch 12 wraps this mapper, which in turn takes the
        // ResourceReader.
        11 -> FilterViewMapper(p1.get(ResourceReader::class, null, null))
        // Branch 3 fetches this mapper, so building the history loader leads through branch 11 to
        // ResourceReader.
        12 -> HistoryFilterViewMapper(p1.get(FilterViewMapper::class, null, null))
        // Follows the same repository, executor and scheduler shape as branches 9 and 10, but with
        // PracticeSettingsRepository.
        13 -> SetPlaybackSpeedUseCase(
            p1.get(PracticeSettingsRepository::class, null, null),
            p1.get(ThreadExecutor::class, null, null),
            p1.get(SchedulerProvider::class, null, null),
        )
        // Takes no arguments. Branch 16 fetches it.
        14 -> PlaybackSpeedMapper()
        // Wraps AnalyticsManager. Branch 16 fetches AnalyticsHolder from the playbackspeed
        // package, a different type.
        15 -> SessionAnalyticsHolder(p1.get(AnalyticsManager::class, null, null))
        // ProgressViewModel is built inline as the first argument from the set-speed use case of
        // branch 13. PlayerModeManager is fetched twice, once for ProgressViewModel and once for
        // PlaybackSpeedViewModel.
        16 -> PlaybackSpeedViewModel(
            ProgressViewModel(
                p1.get(SetPlaybackSpeedUseCase::class, null, null),
                p1.get(PlayerModeManager::class, null, null),
                p1.get(AnalyticsHolder::class, null, null),
            ),
            p1.get(GetPlaybackSpeedUseCase::class, null, null),
            p1.get(PlaybackSpeedMapper::class, null, null),
            p1.get(PlayerModeManager::class, null, null),
        )
        // Branch 18 fetches this mapper as the course view model's third argument.
        17 -> CourseHeaderMapper(p1.get(ResourceReader::class, null, null))
        // MultiFeatureEffectHandler is built inline from seven lookups, including StateStore from
        // branch 28. PlayerModeManager is fetched again after that for CourseViewModel itself.
        18 -> CourseViewModel(
            MultiFeatureEffectHandler(
                p1.get(GetCourseDetailsUseCase::class, null, null),
                p1.get(GetCourseByIdUseCase::class, null, null),
                p1.get(LoadAllCoursesUseCase::class, null, null),
                p1.get(PlayerModeManager::class, null, null),
                p1.get(StateStore::class, null, null),
                p1.get(SleepTimerManager::class, null, null),
                p1.get(CourseViewStateMapper::class, null, null),
            ),
            p1.get(PlayerModeManager::class, null, null),
            p1.get(CourseHeaderMapper::class, null, null),
        )
        // Gets the Android context from ScopeContext, like branches 0 and 1. Branch 21 fetches
        // this controller.
        19 -> ScreenController(
            ScopeContext.androidContext(p1),
            p1.get(ScreenTracker::class, null, null),
            p1.get(PlayerModeManager::class, null, null),
            p1.get(SnackBarController::class, null, null),
        )
        // Wraps AnalyticsManager, which branches 15 and 25 also fetch.
        20 -> ScreenAnalyticsTracker(p1.get(AnalyticsManager::class, null, null))
        // ExperimentClient is built inline from ScreenController and StateStore. ScreenController
        // is fetched twice, once for the client and once for the view model.
        21 -> ScreenViewModel(
            ExperimentClient(
                p1.get(ScreenController::class, null, null),
                p1.get(StateStore::class, null, null),
            ),
            p1.get(ScreenController::class, null, null),
        )
        // Branches 23 and 24 both fetch this mapper.
        22 -> NorvoNexMapper(p1.get(ResourceReader::class, null, null))
        // Combines ResourceReader, DurationFormatter and the NorvoNexMapper from branch 22. Branch
        // 24 fetches the result.
        23 -> InterludeViewMapper(
            p1.get(ResourceReader::class, null, null),
            p1.get(DurationFormatter::class, null, null),
            p1.get(NorvoNexMapper::class, null, null),
        )
        // FeatureReducer is created inline for each InterludePresenter, and PlayerModeManager and
        // ObserveCylaRixUseCase are each resolved twice, once for the reducer and once for
        // the presenter.
        24 -> InterludePresenter(
            FeatureReducer(
                p1.get(PlayerModeManager::class, null, null),
                p1.get(ObserveCylaRixUseCase::class, null, null),
                p1.get(SetCylaRixUseCase::class, null, null),
                p1.get(NorvoNexMapper::class, null, null),
            ),
            p1.get(InterludeViewMapper::class, null, null),
            p1.get(PlayerModeManager::class, null, null),
            p1.get(ObserveCylaRixUseCase::class, null, null),
            p1.get(SleepTimerManager::class, null, null),
        )
        // Pairs CourseTagsExecutor with AnalyticsManager. Neither is built by this file.
        25 -> CourseTagsMediaEventTracker(
            p1.get(CourseTagsExecutor::class, null, null),
            p1.get(AnalyticsManager::class, null, null),
        )
        // Branch 27 fetches this mapper as the last argument of PlayerViewModel.
        26 -> PlayerViewModelMapper(p1.get(ResourceReader::class, null, null))
        27 -> {
            // The effect handler is built inline from eight lookups. PlayerModeManager and
            // StateStore are fetched here and again below for PlayerViewModel, so each constructor
            // receives the result of a separate get call.
            val effectHandler = ConfirmationCodeEffectHandler(
                p1.get(PlayerModeManager::class, null, null),
                p1.get(StateStore::class, null, null),
                p1.get(SleepTimerManager::class, null, null),
                p1.get(CourseTagsEventSource::class, null, null),
                p1.get(ShareContentRepository::class, null, null),
                p1.get(GetCourseByIdUseCase::class, null, null),
                p1.get(LoadAllCoursesUseCase::class, null, null),
                p1.get(IsUserEnrolledInIc3Variant::class, null, null),
            )
            // Resolved in this order, which differs from the constructor's parameter order
            val quataTixStore: QuataTixStore = p1.get(QuataTixStore::class, null, null)
            val playerModeManager: PlayerModeManager = p1.get(PlayerModeManager::class, null, null)
            val stateStore: StateStore = p1.get(StateStore::class, null, null)
            val viewModelMapper: PlayerViewModelMapper = p1.get(PlayerViewModelMapper::class, null, null)
            // The type fetched here is PlayerInterludePresenter from app.playerinterlude. It is
            // not the InterludePresenter that branch 24 builds.
            val interludePresenter: PlayerInterludePresenter = p1.get(PlayerInterludePresenter::class, null, null)
            val observeMoments: ObserveMomentsOnDateChangeUseCase =
                p1.get(ObserveMomentsOnDateChangeUseCase::class, null, null)
            val traceCache: TraceCache = p1.get(TraceCache::class, null, null)
            // The effect handler goes in second, between the QuataTixStore and the interlude
            // presenter, following the constructor's order rather than the order in which the
            // values were resolved above.
            PlayerViewModel(
                quataTixStore,
                effectHandler,
                interludePresenter,
                observeMoments,
                playerModeManager,
                stateStore,
                traceCache,
                viewModelMapper,
            )
        }
        // Takes no arguments. Branches 18, 21 and 27 each fetch StateStore.
        28 -> StateStore()
        else -> SleepTimerOptionMapper()
    }
}
