/*
 * Builds objects for a group of Koin definitions that share this one factory body. Each
 * DefinitionFactory2 is created with a fixed index, and each time Koin calls it with a scope and
 * parameters, the when in invoke picks the matching branch. Most branches resolve collaborators
 * from the scope by class key, sometimes with a named qualifier or injection parameters, and pass
 * them to a constructor; a few build helpers inline. Index 0 stores the calling scope in a
 * ScopeHolder that index 1 reads back, and several branches resolve types that other indices
 * build.
 */
package app.di5

import app.player2.AccountStore
import android.content.Context
import app.backgroundaudio.IsAutoPlayEnabledUseCase
import app.bookmark2.GetBookmarkedCourses
import app.bookmark2.GetBookmarkedPacks
import app.bookmark2.GetBookmarkedSessions
import app.callout.CalloutUpdater
import app.content9.CourseContentSource
import app.content9.CourseContentSource2
import app.content9.IxriDorContentSource
import app.content9.LocalCourseContentSource
import app.content9.MeditationSelector
import app.content9.ScopeHolder
import app.content9.SelfTimerContentSource
import app.courses.filter.CourseFilterApplier
import coursefilterresult.CourseFilterResult
import app.course5.CourseTypeMapper
import app.home.state.ObserveExtendedElveLixUseCase
import app.evririx.EvriRixMapper
import dispatchers.DispatcherProvider
import app.markers4.AudioDownloadRepository
import app.emailsettings.ObserveEmailNotificationSettingsUseCase
import app.emailsettings.UpdateEmailNotificationSettingsUseCase
import caldelix.IsUserEnrolledInIc3Variant
import app.filter2.FilterManagerScope
import app.filter2.FilterOptionStore
import app.filters.FilterPillMapper
import app.filters.ItemSummaryMapper
import app.library2.BookmarksViewModel
import app.library2.LibraryItemsMapper
import app.library2.MultiFeatureEffectHandler
import librarycontent.LibraryContentRepository
import librarycontent.SyncRepository
import libraryfilter.LibraryFilterState
import librarysort.LibrarySortState
import app.mapper.Mapper
import app.mapping6.ContentViewMapper
import app.mapping6.DurationFormatter
import app.mapping6.FilterViewMapper
import app.mapping6.PlayableViewItemMapper
import app.mapping6.PlaybackStateMapper
import app.mapping6.ProgressMapper
import app.mapping6.ResumeLabelMapper
import app.mapping6.SavedSessionsMapper
import app.mapping6.SessionCategoryMapper
import app.meditation.types.ZenmeTro
import app.meditation.types.ExtendedPractice
import app.meditation.types.IntroExperiment
import app.meditation.types.NavigationMarkerA
import app.meditation.types.SelfTimerMeditation
import app.notifications.settings.MomentSettingsMapper
import app.notifications.settings.MomentSettingsViewModel
import moment.usecase.ObserveMomentListUseCase
import moment.usecase.SaveMomentsSettingsUseCase
import course3.NameJoiner
import app.network.NetworkManager
import app.network2.DeviceNetworkDiagnostics
import app.network2.NetworkClientHolder
import app.offline.DeleteDownloadedCoursesByIdUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import org.quasania.android.analytics.AnalyticsManager
import org.quasania.presentation.globalActionsNavigator.model.MeditationType
import app.course.details.PlayerModeManager
import app.playlist.PlaylistItemMapper
import app.playlist.PlaylistViewStateMapper
import app.profile4.CreatePlaylistUseCase
import app.profile4.ObserveSavedPlaylistsUseCase
import app.cysavia.CustomizablePromptUseCase
import app.dispatch3.QueueUseCase
import app.coroutines.action.EventReducer
import reducerflow.ReducerFlow
import app.resources2.ResourceReader
import app.contentlist.action.ContentViewModel
import app.scheduling.SchedulerProvider
import app.dispatch5.BuildExtendedCaldeLixMeditationUseCase
import app.dispatch5.SearchIndex
import sessionsorting.SavedSessionsSortingProcessor
import settings.SettingsRepository
import app.navargs.ZenleLorSettingsEventProcessor
import sorting.SortOptionMapper
import app.sorting.SortingOptionRepository
import sortoptions.SessionSortOptionMapper
import app.scroll.widgets.TabBarManager
import app.threading.ThreadExecutor
import app.time.InstantDateUtils
import app.settings2.TimeFormatter
import app.screenshot.TimeRangeValidator
import brilanex.BrilaNexEffectHandler
import app.quatatix.CourseTrackPresenter
import app.quatatix.MinimizedPlayerMapper
import app.quatatix.QuataTixStore

/**
 * Shared body of several Koin definitions; [dispatchIndex] selects which definition is built.
 */
class DefinitionFactory2(@JvmField val dispatchIndex: Int) : Function2<Scope, ParametersHolder, Any> {

    /**
     * Returns the object for the definition picked by dispatchIndex. Each branch resolves its
     * dependencies from the given scope when the definition is built, so any unresolvable
     * dependency fails at injection time and not at startup. An index with no case of its own, 29
     * or any other, falls through to the else branch and builds a EvriRixMapper.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        // The index never changes after construction, so one factory instance always takes the
        // same branch; reusing an index for another definition changes what that definition
        // returns.
        return when (dispatchIndex) {
            // Captures the very scope that invoked this definition, so index 1 later resolves
            // content sources from exactly this scope.
            0 -> ScopeHolder(scope)

            1 -> {
                // The meditation type must arrive as an injection parameter; Koin's typed lookup
                // finds it by class, and the definition fails to build if the caller passed none.
                val type = params.get<MeditationType>()
                // Content sources are resolved from the scope stored by index 0, not from the
                // scope passed in here, so a ScopeHolder must be resolvable from this scope for
                // the branch to work.
                val inner = scope.get<ScopeHolder>(ScopeHolder::class, null, null).scope
                // Each recognised meditation type maps to one content source class, and each is
                // returned through the MeditationSelector type. For example, a ZenmeTro with some
                // courseId and source resolves a CourseContentSource built with those two values
                // as its parameters.
                val selector: MeditationSelector = when (type) {
                    is ZenmeTro -> {
                        // Koin evaluates the lambda when it builds the source, handing courseId
                        // then source as positional injection parameters, so the
                        // CourseContentSource definition must read them in that order.
                        inner.get(CourseContentSource::class, null) { parametersOf(type.courseId, type.source) }
                    }

                    is ExtendedPractice -> {
                        // Same parameter shape as the ZenmeTro case, courseId before source, but
                        // resolves the local course source.
                        inner.get(LocalCourseContentSource::class, null) { parametersOf(type.courseId, type.source) }
                    }

                    is NavigationMarkerA -> {
                        // NavigationMarkerA carries nothing into the lookup, so the
                        // IxriDorContentSource definition is resolved with no parameters.
                        inner.get(IxriDorContentSource::class, null, null)
                    }

                    is IntroExperiment -> {
                        // IntroExperiment also passes courseId and source, in the same order as
                        // the ZenmeTro and ExtendedPractice cases.
                        inner.get(CourseContentSource2::class, null) { parametersOf(type.courseId, type.source) }
                    }

                    is SelfTimerMeditation -> {
                        // Self timer sessions pass no course data, so no parameters are given to
                        // the lookup.
                        inner.get(SelfTimerContentSource::class, null, null)
                    }

                    else -> throw NoWhenBranchMatchedException()
                }

                // Any MeditationType subtype without a case above reaches the else arm and throws
                // NoWhenBranchMatchedException instead of returning a selector, so a new subtype
                // needs its own case.
                return selector
            }

            2 -> {
                // The reducer is created fresh on every build and handed straight to ReducerFlow;
                // the argument 15 is passed unchanged.
                return ReducerFlow(EventReducer(15))
            }

            3 -> {
                // Resolved before ResourceReader but passed second, because MinimizedPlayerMapper
                // takes the reader first.
                val durationFormatter = scope.get<DurationFormatter>(DurationFormatter::class, null, null)
                val resourceReader = scope.get<ResourceReader>(ResourceReader::class, null, null)
                return MinimizedPlayerMapper(resourceReader, durationFormatter)
            }

            4 -> {
                val playerModeManager = scope.get<PlayerModeManager>(PlayerModeManager::class, null, null)
                val quataTixStore = scope.get<QuataTixStore>(QuataTixStore::class, null, null)
                val minimizedPlayerMapper = scope.get<MinimizedPlayerMapper>(MinimizedPlayerMapper::class, null, null)
                // A second PlayerModeManager lookup, used only for the effect handler; whether it
                // is the same instance as playerModeManager depends on how PlayerModeManager is
                // defined in the scope.
                val brilaNexModeManager = scope.get<PlayerModeManager>(PlayerModeManager::class, null, null)
                // The handler is built inline with the fixed argument 3 rather than resolved, so
                // each presenter gets its own handler.
                val timerEffectHandler: BrilaNexEffectHandler = BrilaNexEffectHandler(brilaNexModeManager, 3)
                // Constructor order is handler, mode manager, store, mapper, which differs from
                // the order the values are resolved above.
                return CourseTrackPresenter(timerEffectHandler, playerModeManager, quataTixStore, minimizedPlayerMapper)
            }

            5 -> {
                return TimeFormatter()
            }

            6 -> {
                // Index 5 builds a TimeFormatter with no dependencies; this branch needs one
                // resolvable in the same scope.
                val timeFormatter = scope.get<TimeFormatter>(TimeFormatter::class, null, null)
                val resourceReader = scope.get<ResourceReader>(ResourceReader::class, null, null)
                return MomentSettingsMapper(timeFormatter, resourceReader)
            }

            7 -> {
                return TimeRangeValidator()
            }

            8 -> {
                // The first eight lookups feed QueueUseCase, and the next three go to the view
                // model directly.
                val saveMomentsSettingsUseCase = scope.get<SaveMomentsSettingsUseCase>(SaveMomentsSettingsUseCase::class, null, null)
                val updateEmailNotificationSettingsUseCase = scope.get<UpdateEmailNotificationSettingsUseCase>(UpdateEmailNotificationSettingsUseCase::class, null, null)
                val timeFormatter = scope.get<TimeFormatter>(TimeFormatter::class, null, null)
                val momentSettingsMapper = scope.get<MomentSettingsMapper>(MomentSettingsMapper::class, null, null)
                val settingsRepository = scope.get<SettingsRepository>(SettingsRepository::class, null, null)
                val analyticsManager = scope.get<AnalyticsManager>(AnalyticsManager::class, null, null)
                val timeRangeValidator = scope.get<TimeRangeValidator>(TimeRangeValidator::class, null, null)
                val resourceReader = scope.get<ResourceReader>(ResourceReader::class, null, null)
                // QueueUseCase is constructed here rather than resolved, so every
                // MomentSettingsViewModel gets its own; timeRangeValidator is passed before
                // analyticsManager, the reverse of the lookup order.
                val queueUseCase = QueueUseCase(
                    saveMomentsSettingsUseCase,
                    updateEmailNotificationSettingsUseCase,
                    timeFormatter,
                    momentSettingsMapper,
                    settingsRepository,
                    timeRangeValidator,
                    analyticsManager,
                    resourceReader
                )

                val observeMomentListUseCase = scope.get<ObserveMomentListUseCase>(ObserveMomentListUseCase::class, null, null)
                val observeEmailNotificationSettingsUseCase = scope.get<ObserveEmailNotificationSettingsUseCase>(ObserveEmailNotificationSettingsUseCase::class, null, null)
                // MomentSettingsMapper is looked up a second time, now cast to the generic Mapper
                // type the view model takes; the class key matches the earlier
                // momentSettingsMapper lookup, so both hit one definition.
                val mapper = scope.get<Mapper>(MomentSettingsMapper::class, null, null)
                return MomentSettingsViewModel(queueUseCase, observeMomentListUseCase, observeEmailNotificationSettingsUseCase, mapper)
            }

            9 -> {
                // A repository with no dependencies; each build of this definition creates a fresh
                // one.
                return SortingOptionRepository()
            }

            10 -> {
                // The item mapper is built inline with argument 0, while index 16 builds its own
                // with argument 1, so the two are separate objects.
                val playlistItemMapper = PlaylistItemMapper(0)
                return PlaylistViewStateMapper(playlistItemMapper)
            }

            11 -> {
                val resourceReader = scope.get<ResourceReader>(ResourceReader::class, null, null)
                val playlistViewStateMapper = scope.get<PlaylistViewStateMapper>(PlaylistViewStateMapper::class, null, null)
                val progressMapper = scope.get<ProgressMapper>(ProgressMapper::class, null, null)
                val nameJoiner = scope.get<NameJoiner>(NameJoiner::class, null, null)
                val durationFormatter = scope.get<DurationFormatter>(DurationFormatter::class, null, null)
                val instantDateUtils = scope.get<InstantDateUtils>(InstantDateUtils::class, null, null)
                // instantDateUtils is passed before durationFormatter, the reverse of the lookup
                // order.
                return LibraryItemsMapper(resourceReader, playlistViewStateMapper, progressMapper, nameJoiner, instantDateUtils, durationFormatter)
            }

            12 -> {
                val resourceReader = scope.get<ResourceReader>(ResourceReader::class, null, null)
                // Index 21 builds the same object the same way; index 13 consumes it through the
                // Mapper type.
                return FilterViewMapper(resourceReader)
            }

            13 -> {
                // Looked up by the FilterViewMapper class key but cast to Mapper, so the
                // definition must produce a Mapper or the cast fails when this branch runs.
                val filterViewMapper = scope.get<Mapper>(FilterViewMapper::class, null, null)
                return FilterPillMapper(filterViewMapper)
            }

            14 -> {
                val calloutUpdater = scope.get<CalloutUpdater>(CalloutUpdater::class, null, null)
                val threadExecutor = scope.get<ThreadExecutor>(ThreadExecutor::class, null, null)
                val schedulerProvider = scope.get<SchedulerProvider>(SchedulerProvider::class, null, null)
                // Resolves the same executor and scheduler types as index 15, alongside the
                // callout updater.
                return SyncRepository(calloutUpdater, threadExecutor, schedulerProvider)
            }

            15 -> {
                val audioDownloadRepository = scope.get<AudioDownloadRepository>(AudioDownloadRepository::class, null, null)
                val threadExecutor = scope.get<ThreadExecutor>(ThreadExecutor::class, null, null)
                val schedulerProvider = scope.get<SchedulerProvider>(SchedulerProvider::class, null, null)
                // Resolves AudioDownloadRepository plus the same threading pair as index 14.
                return CreatePlaylistUseCase(audioDownloadRepository, threadExecutor, schedulerProvider)
            }

            16 -> {
                val libraryContentRepository = scope.get<LibraryContentRepository>(LibraryContentRepository::class, null, null)
                // Sorting and filtering are resolved under the MyLibraryRoot qualifiers, which
                // keeps this screen's options apart from the MySavedSessions ones used by index
                // 18.
                val sortingRepository = scope.get<SortingOptionRepository>(SortingOptionRepository::class, named("MyLibraryRootSortingOption"), null)
                val filterScope = scope.get<FilterManagerScope>(FilterManagerScope::class, named("MyLibraryRootFilteringOption"), null)
                // Both helpers are built inline with argument 1 and belong only to this effect
                // handler.
                val playlistItemMapper = PlaylistItemMapper(1)
                val accountStore = AccountStore(1)
                val multiFeatureEffectHandler = MultiFeatureEffectHandler(
                    libraryContentRepository,
                    sortingRepository,
                    filterScope,
                    playlistItemMapper,
                    accountStore
                )

                val getBookmarkedSessions = scope.get<GetBookmarkedSessions>(GetBookmarkedSessions::class, null, null)
                val getBookmarkedPacks = scope.get<GetBookmarkedPacks>(GetBookmarkedPacks::class, null, null)
                val observeSavedPlaylistsUseCase = scope.get<ObserveSavedPlaylistsUseCase>(ObserveSavedPlaylistsUseCase::class, null, null)
                val getBookmarkedCourses = scope.get<GetBookmarkedCourses>(GetBookmarkedCourses::class, null, null)
                val syncRepository = scope.get<SyncRepository>(SyncRepository::class, null, null)
                // Both mappers are looked up by class key and cast to Mapper; indices 11 and 13
                // build these types.
                val libraryItemsMapper = scope.get<Mapper>(LibraryItemsMapper::class, null, null)
                val filterPillMapper = scope.get<Mapper>(FilterPillMapper::class, null, null)
                // The same qualified sorting and filtering lookups as for the effect handler are
                // repeated for the view model itself; if those definitions are single instances,
                // both receive the same objects.
                val sortingRepository2 = scope.get<SortingOptionRepository>(SortingOptionRepository::class, named("MyLibraryRootSortingOption"), null)
                val filterScope2 = scope.get<FilterManagerScope>(FilterManagerScope::class, named("MyLibraryRootFilteringOption"), null)
                // Sort and filter state objects are new per view model and are not shared with the
                // effect handler.
                val librarySortState = LibrarySortState()
                val libraryFilterState = LibraryFilterState()
                val tabBarManager = scope.get<TabBarManager>(TabBarManager::class, null, null)
                // Argument order must match the BookmarksViewModel constructor, which takes the
                // effect handler first and tabBarManager last.
                return BookmarksViewModel(
                    multiFeatureEffectHandler,
                    getBookmarkedSessions,
                    getBookmarkedPacks,
                    observeSavedPlaylistsUseCase,
                    getBookmarkedCourses,
                    syncRepository,
                    libraryItemsMapper,
                    filterPillMapper,
                    sortingRepository2,
                    filterScope2,
                    librarySortState,
                    libraryFilterState,
                    tabBarManager
                )
            }

            17 -> {
                return CourseFilterApplier()
            }

            18 -> {
                val deleteDownloadedCoursesByIdUseCase = scope.get<DeleteDownloadedCoursesByIdUseCase>(DeleteDownloadedCoursesByIdUseCase::class, null, null)
                val isAutoPlayEnabledUseCase = scope.get<IsAutoPlayEnabledUseCase>(IsAutoPlayEnabledUseCase::class, null, null)
                val observeExtendedElveLixUseCase = scope.get<ObserveExtendedElveLixUseCase>(ObserveExtendedElveLixUseCase::class, null, null)
                val searchIndex = scope.get<SearchIndex>(SearchIndex::class, null, null)
                val buildExtendedCaldeLixMeditationUseCase = scope.get<BuildExtendedCaldeLixMeditationUseCase>(BuildExtendedCaldeLixMeditationUseCase::class, null, null)
                val isUserEnrolledInIc3Variant = scope.get<IsUserEnrolledInIc3Variant>(IsUserEnrolledInIc3Variant::class, null, null)
                val customizablePromptUseCase = scope.get<CustomizablePromptUseCase>(CustomizablePromptUseCase::class, null, null)
                val courseTypeMapper = scope.get<CourseTypeMapper>(CourseTypeMapper::class, null, null)
                val playbackStateMapper = scope.get<PlaybackStateMapper>(PlaybackStateMapper::class, null, null)
                // Both mappers are resolved by class key and cast to Mapper; indices 25 and 26
                // build these types with no dependencies.
                val sortOptionMapper = scope.get<Mapper>(SortOptionMapper::class, null, null)
                val itemSummaryMapper = scope.get<Mapper>(ItemSummaryMapper::class, null, null)
                // Sorting uses the MySavedSessions qualifier, while the filter scope below is
                // resolved with no qualifier, unlike the MyLibraryRoot filter scope in index 16.
                val sortingRepository3 = scope.get<SortingOptionRepository>(SortingOptionRepository::class, named("MySavedSessionsSortingOption"), null)
                val filterScope3 = scope.get<FilterManagerScope>(FilterManagerScope::class, null, null)
                val networkManager = scope.get<NetworkManager>(NetworkManager::class, null, null)
                val playerModeManager = scope.get<PlayerModeManager>(PlayerModeManager::class, null, null)
                // The processor is built here from fifteen collaborators passed in the order they
                // were resolved, and is handed only to this ContentViewModel.
                val zenleLorSettingsEventProcessor = ZenleLorSettingsEventProcessor(
                    deleteDownloadedCoursesByIdUseCase,
                    isAutoPlayEnabledUseCase,
                    observeExtendedElveLixUseCase,
                    searchIndex,
                    buildExtendedCaldeLixMeditationUseCase,
                    isUserEnrolledInIc3Variant,
                    customizablePromptUseCase,
                    courseTypeMapper,
                    playbackStateMapper,
                    sortOptionMapper,
                    itemSummaryMapper,
                    sortingRepository3,
                    filterScope3,
                    networkManager,
                    playerModeManager
                )

                val getBookmarkedSessions2 = scope.get<GetBookmarkedSessions>(GetBookmarkedSessions::class, null, null)
                val savedSessionsMapper = scope.get<Mapper>(SavedSessionsMapper::class, null, null)
                val playerModeManager2 = scope.get<PlayerModeManager>(PlayerModeManager::class, null, null)
                val sortingRepository4 = scope.get<SortingOptionRepository>(SortingOptionRepository::class, named("MySavedSessionsSortingOption"), null)
                val filterScope4 = scope.get<FilterManagerScope>(FilterManagerScope::class, null, null)
                // The sorting processor has its own qualifier, MySavedSessionsSortingProcessor;
                // without a definition under that name this branch fails to build.
                val savedSessionsSortingProcessor = scope.get<SavedSessionsSortingProcessor>(SavedSessionsSortingProcessor::class, named("MySavedSessionsSortingProcessor"), null)
                // The CourseFilterApplier class key is used but the result is cast to
                // CourseFilterResult; index 17 builds a CourseFilterApplier, so the cast holds
                // only if that type is a CourseFilterResult.
                val courseFilterResult = scope.get<CourseFilterResult>(CourseFilterApplier::class, null, null)
                val isUserEnrolledInIc3Variant2 = scope.get<IsUserEnrolledInIc3Variant>(IsUserEnrolledInIc3Variant::class, null, null)
                // IsUserEnrolledInIc3Variant is resolved again for the view model, separately from
                // the lookup given to the processor.
                return ContentViewModel(
                    zenleLorSettingsEventProcessor,
                    getBookmarkedSessions2,
                    savedSessionsMapper,
                    playerModeManager2,
                    sortingRepository4,
                    filterScope4,
                    savedSessionsSortingProcessor,
                    courseFilterResult,
                    isUserEnrolledInIc3Variant2
                )
            }

            19 -> {
                // Same construction as index 9: a dependency-free SortingOptionRepository, one per
                // build.
                return SortingOptionRepository()
            }

            20 -> {
                return SessionSortOptionMapper()
            }

            21 -> {
                val resourceReader = scope.get<ResourceReader>(ResourceReader::class, null, null)
                // Same construction as index 12; index 22 reads a FilterViewMapper through the
                // Mapper type.
                return FilterViewMapper(resourceReader)
            }

            22 -> {
                val filterViewMapper = scope.get<Mapper>(FilterViewMapper::class, null, null)
                // The filter mapper arrives already cast to Mapper; index 23 in turn consumes the
                // resulting SessionCategoryMapper the same way.
                return SessionCategoryMapper(filterViewMapper)
            }

            23 -> {
                val resourceReader = scope.get<ResourceReader>(ResourceReader::class, null, null)
                val contentViewMapper = scope.get<ContentViewMapper>(ContentViewMapper::class, null, null)
                val playableViewItemMapper = scope.get<PlayableViewItemMapper>(PlayableViewItemMapper::class, null, null)
                val sessionCategoryMapper = scope.get<Mapper>(SessionCategoryMapper::class, null, null)
                val durationFormatter = scope.get<DurationFormatter>(DurationFormatter::class, null, null)
                val resumeLabelMapper = scope.get<ResumeLabelMapper>(ResumeLabelMapper::class, null, null)
                // Arguments go to the constructor in the same order they were resolved.
                return SavedSessionsMapper(resourceReader, contentViewMapper, playableViewItemMapper, sessionCategoryMapper, durationFormatter, resumeLabelMapper)
            }

            24 -> {
                // Indices 24 to 26 build dependency-free objects; 25 and 26 are the sort option
                // and item summary mappers that index 18 resolves through the Mapper type.
                return FilterOptionStore()
            }

            25 -> {
                return SortOptionMapper()
            }

            26 -> {
                return ItemSummaryMapper()
            }

            27 -> {
                // Index 28 resolves this holder when it builds the diagnostics.
                return NetworkClientHolder()
            }

            28 -> {
                val context = scope.get<Context>(Context::class, null, null)
                val networkManager = scope.get<NetworkManager>(NetworkManager::class, null, null)
                val dispatcherProvider = scope.get<DispatcherProvider>(DispatcherProvider::class, null, null)
                val networkClientHolder = scope.get<NetworkClientHolder>(NetworkClientHolder::class, null, null)
                // networkClientHolder is passed third and dispatcherProvider last, the reverse of
                // their lookup order.
                return DeviceNetworkDiagnostics(context, networkManager, networkClientHolder, dispatcherProvider)
            }

            else -> {
                // The only dependency is a ResourceReader, so this branch needs just that one
                // definition in the scope.
                val resourceReader = scope.get<ResourceReader>(ResourceReader::class, null, null)
                return EvriRixMapper(resourceReader)
            }
        }
    }
}
