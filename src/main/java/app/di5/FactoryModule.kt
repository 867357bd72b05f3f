/*
 * Builds objects for a Koin container: each instance holds one fixed integer id, and `invoke` uses
 * it to pick one constructor call, then resolves that call's arguments from the given `Scope` by
 * class. Koin calls `invoke(scope, params)` whenever the definition is resolved, and the object
 * built is returned as `Any`. Helper objects such as `PlaylistActionProcessor`,
 * `ProfileDataLoader`, `ProgressViewModel` and `FaqEventProcessor` are constructed inline, so each
 * call makes new ones, while leaf dependencies come from the scope. Several branches resolve types
 * that other branches build, so those definitions must live in the same container before the
 * dependent one is resolved. The class keeps no mutable state beyond `factoryId`.
 */
package app.di5

import app.analytics.AnalyticsTracker
import app.backgroundaudio.IsAutoPlayEnabledUseCase
import app.billing2.QuoteItemMapper
import app.billing2.BelriRixUpdater
import app.bookmark2.PlaylistBookmarkUseCase
import app.bookmark2.RemoveDownloadedCourses
import app.cache.trace.TraceCache
import app.content3.GetPrileRaByIdUseCase
import app.content3.SavePrileRaUseCase
import app.cysavia.CustomizablePromptUseCase
import app.course.details.PlayerModeManager
import app.course.usecase.ObserveContentUseCase
import app.course5.CourseTypeMapper
import app.dispatch5.BuildExtendedCaldeLixMeditationUseCase
import app.dispatch5.SearchIndex
import app.explore.ExploreSortingUseCase
import app.explore.QuizRepository
import app.faq.FetchFaqsUseCase
import app.faq.ui.OnboardingState
import app.fitness.FitnessEffects
import app.home.state.ObserveExtendedElveLixUseCase
import app.images.CourseImageLoader
import app.imageloader2.QuoteImageLoader
import caldelix.IsUserEnrolledInIc3Variant
import app.localsettings2.LocalSettingsRepository
import app.markers4.AudioDownloadRepository
import app.markers4.Flag
import app.mapping6.PlaybackStateMapper
import app.mapping6.SleepRepository
import app.network.NetworkManager
import app.offline.DeletePlaylistDownloadsUseCase
import phrase.FilteredPhrasesUseCase
import phrase.ResetTrendsUseCase
import phrase.SyncPhrasesUseCase
import app.pinned.PinnedItemExistsUseCase
import app.pinned.PinnedItemUseCase
import app.pinned.UnpinItemUseCase
import app.playback.MeditationPlaybackProcessor
import app.playback.PinnedItemToggleEffect
import app.playback.PlaylistActionProcessor
import app.playback.PlaylistBookmarkEffects
import app.playback.PlaylistSessionEffects
import app.playlist.PlaylistLanderDependencies
import app.playlist.PlaylistModelMapper
import app.preferences.Preferences
import app.profile.ProfileDataLoader
import app.profile.ProfileDataSource
import app.profile.ProfileViewModel
import app.profile.ViewStateMapper
import app.profile2.ProfileAnalyticsTracker
import app.profile4.CoursePlayerUseCase
import app.profile4.ObservePlaylistCoursesUseCase
import app.profile4.ObservePlaylistLoadedUseCase
import app.profile4.ObservePlaylistUseCase
import app.profile4.ObservePlaylistsSnapshotUseCase
import app.profile4.PlaylistSnapshotStore
import app.profile4.RemoveSessionsFromPlaylistUseCase
import app.profile4.UpdatePlaylistUseCase
import app.quote.widget.QuoteLargeWidgetRemoteViews
import app.quote.widget.QuoteMediumWidgetRemoteViews
import app.quote.widget.QuoteSmallWidgetRemoteViews
import app.quote.widget.BelriRixConfig
import app.quote.widget.BelriRixDataSource
import app.quote3.QuoteRepository
import app.quote4.DeleteQuoteUseCase
import app.quote4.QuoteDateChangeUseCase
import app.reflection.ProgressViewModel
import app.resources2.ResourceReader
import app.runtime.actions.SnackBarController
import app.scheduling.SchedulerProvider
import app.scroll.widgets.TabBarManager
import app.home.state.AppHostInjectablePrimitive as ExperimentProvider
import app.share.ShareContentRepository
import app.statistics.LoadStatisticsUseCase
import app.statistics.ToggleStatisticsUseCase
import app.stats.StatisticsDataSource
import app.support.FetchUserUseCase
import app.threading.ThreadExecutor
import app.customisation.CustomisationRepository
import app.events.EventHandler
import app.auth2.ObserveLoginStateUseCase
import app.usecase2.UserPreferenceChangeUseCase
import faq.FaqEventProcessor
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.quasania.android.R
import org.quasania.android.analytics.AnalyticsManager
import org.quasania.android.analytics.UnreadMessagesProviderImpl
import profile.trends.TrendsMapper
import profile.trends.TrendsViewModel

// Koin factory/viewModel definitions, selected by factoryId.
class FactoryModule(
    val factoryId: Int,
) : Function2<Scope, ParametersHolder, Any> {
    /**
     * `p1` serves every dependency lookup and `p2` is never read, so parameters passed at
     * resolution time have no effect. The return type is `Any`, so the compiler cannot check that
     * a branch id matches the type it is registered under; registration must pair them correctly.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder): Any {
        // Ids 0 to 28 have explicit branches; every other `Int`, negatives included, reaches
        // `else`.
        return when (factoryId) {
            0 -> {
                // Its `UpdatePlaylistUseCase` and `ObservePlaylistsSnapshotUseCase` come from
                // whatever definitions the scope holds for those types; branch 1 builds the first
                // of these.
                PlaylistSnapshotStore(
                    p1.get(UpdatePlaylistUseCase::class),
                    p1.get(RemoveSessionsFromPlaylistUseCase::class),
                    p1.get(ObservePlaylistsSnapshotUseCase::class),
                    p1.get(ThreadExecutor::class),
                    p1.get(SchedulerProvider::class),
                )
            }

            1 -> {
                // Like most use cases here, it takes one data source followed by `ThreadExecutor`
                // and `SchedulerProvider`, resolved in that order.
                UpdatePlaylistUseCase(
                    p1.get(AudioDownloadRepository::class),
                    p1.get(ThreadExecutor::class),
                    p1.get(SchedulerProvider::class),
                )
            }

            // `PlaylistActionProcessor` takes its arguments by position, and two of them are
            // `PlaylistBookmarkEffects` and two are `PlaylistSessionEffects`. Swapping either pair
            // still compiles but changes which effect fills which slot, so the order here must
            // match the processor's parameter order.
            2 -> {
                // Only the leaves of this graph are resolved; the processor and its seven effect
                // objects are new on every call. `AnalyticsManager` is requested seven times, and
                // `CustomizablePromptUseCase`, `CourseTypeMapper` and `PlaybackStateMapper` twice
                // each, for `FitnessEffects` and `MeditationPlaybackProcessor`.
                // `PlayerModeManager` is also requested twice. Whether these lookups return one
                // shared instance depends on how those types are registered.
                PlaylistLanderDependencies(
                    actionProcessor = PlaylistActionProcessor(
                        PlaylistBookmarkEffects(
                            p1.get(PlaylistBookmarkUseCase::class),
                            p1.get(AnalyticsManager::class),
                        ),
                        PlaylistBookmarkEffects(
                            p1.get(DeletePlaylistDownloadsUseCase::class),
                            p1.get(AnalyticsManager::class),
                        ),
                        PlaylistSessionEffects(
                            p1.get(ObservePlaylistUseCase::class),
                            p1.get(PlaylistModelMapper::class),
                            p1.get(AnalyticsManager::class),
                        ),
                        FitnessEffects(
                            customizablePromptUseCase = p1.get(CustomizablePromptUseCase::class),
                            courseTypeMapper = p1.get(CourseTypeMapper::class),
                            playbackStateMapper = p1.get(PlaybackStateMapper::class),
                            playerModeManager = p1.get(PlayerModeManager::class),
                        ),
                        MeditationPlaybackProcessor(
                            isAutoPlayEnabledUseCase = p1.get(IsAutoPlayEnabledUseCase::class),
                            observeExtendedElveLixUseCase = p1.get(
                                ObserveExtendedElveLixUseCase::class
                            ),
                            searchIndex = p1.get(SearchIndex::class),
                            buildExtendedCaldeLixMeditationUseCase = p1.get(
                                BuildExtendedCaldeLixMeditationUseCase::class
                            ),
                            isUserEnrolledInIc3Variant = p1.get(IsUserEnrolledInIc3Variant::class),
                            customizablePromptUseCase = p1.get(CustomizablePromptUseCase::class),
                            courseTypeMapper = p1.get(CourseTypeMapper::class),
                            playbackStateMapper = p1.get(PlaybackStateMapper::class),
                            networkManager = p1.get(NetworkManager::class),
                        ),
                        PlaylistSessionEffects(
                            p1.get(UpdatePlaylistUseCase::class),
                            p1.get(PlaylistModelMapper::class),
                            p1.get(AnalyticsManager::class),
                        ),
                        PinnedItemToggleEffect(
                            p1.get(PinnedItemUseCase::class),
                            p1.get(UnpinItemUseCase::class),
                            p1.get(SnackBarController::class),
                            p1.get(ExploreSortingUseCase::class),
                            p1.get(QuizRepository::class),
                            p1.get(AnalyticsManager::class),
                        ),
                        p1.get(ShareContentRepository::class),
                        p1.get(AnalyticsManager::class),
                    ),
                    observeContentPointerUseCase = p1.get(GetPrileRaByIdUseCase::class),
                    observePlaylistCoursesUseCase = p1.get(ObservePlaylistCoursesUseCase::class),
                    observePlaylistMetadataUseCase = p1.get(ObservePlaylistLoadedUseCase::class),
                    localSettingsRepository = p1.get(UserPreferenceChangeUseCase::class),
                    observeBelneVioUseCase = p1.get(SleepRepository::class),
                    playerModeManager = p1.get(PlayerModeManager::class),
                    analyticsTracker = p1.get(AnalyticsManager::class),
                    isUserEnrolledInIc3Variant = p1.get(IsUserEnrolledInIc3Variant::class),
                    pinnedItemExistsUseCase = p1.get(PinnedItemExistsUseCase::class),
                    traceCache = p1.get(TraceCache::class),
                )
            }

            3 -> {
                // Differs from branch 4 by the extra `ObserveContentUseCase`; branch 2 resolves
                // this type for `observePlaylistMetadataUseCase`.
                ObservePlaylistLoadedUseCase(
                    p1.get(AudioDownloadRepository::class),
                    p1.get(ObserveContentUseCase::class),
                    p1.get(ThreadExecutor::class),
                    p1.get(SchedulerProvider::class),
                )
            }

            4 -> {
                // Branch 2 resolves this type for the first `PlaylistSessionEffects` it builds.
                ObservePlaylistUseCase(
                    p1.get(AudioDownloadRepository::class),
                    p1.get(ThreadExecutor::class),
                    p1.get(SchedulerProvider::class),
                )
            }

            5 -> {
                // Its data source is resolved as `Flag`, not as a repository.
                SavePrileRaUseCase(
                    p1.get(Flag::class),
                    p1.get(ThreadExecutor::class),
                    p1.get(SchedulerProvider::class),
                )
            }

            // `AudioDownloadRepository` is the same type that branches 1, 3 and 4 resolve, so all
            // four share whatever the scope provides for it.
            6 -> {
                // Resolves SavePrileRaUseCase from the scope, so branch 5 must be
                // registered whenever this one is used.
                CoursePlayerUseCase(
                    p1.get(AudioDownloadRepository::class),
                    p1.get(RemoveDownloadedCourses::class),
                    p1.get(SavePrileRaUseCase::class),
                    p1.get(ThreadExecutor::class),
                    p1.get(SchedulerProvider::class),
                )
            }

            7 -> {
                // The processor is built inline with the literal `2` passed as-is, so each
                // `EventHandler` gets its own `FaqEventProcessor`, while its
                // `CustomisationRepository` comes from the scope.
                EventHandler(
                    FaqEventProcessor(p1.get(CustomisationRepository::class), 2),
                    p1.get(FetchFaqsUseCase::class),
                    p1.get(OnboardingState::class),
                )
            }

            8 -> {
                // Branch 13 asks for this by its concrete class `UnreadMessagesProviderImpl`, so
                // the definition must resolve under that class and not only under an interface.
                UnreadMessagesProviderImpl(
                    p1.get(AnalyticsManager::class),
                )
            }

            9 -> {
                // Nothing in this module resolves `ProfileAnalyticsTracker`, so its users sit
                // outside this `when`.
                ProfileAnalyticsTracker(
                    p1.get(AnalyticsManager::class),
                )
            }

            10 -> {
                // The literal `0` is passed unchanged as the second argument; branch 13 resolves
                // the result by type.
                ViewStateMapper(
                    p1.get(ResourceReader::class),
                    0,
                )
            }

            11 -> {
                // Branch 15 builds the same object with the same arguments. Branches 13 and 18
                // both resolve `LoadStatisticsUseCase` by type, so whichever definition the
                // container holds for it serves both.
                LoadStatisticsUseCase(
                    p1.get(StatisticsDataSource::class),
                    p1.get(ThreadExecutor::class),
                    p1.get(SchedulerProvider::class),
                )
            }

            12 -> {
                // The phrase array is read through `getStringList` while this branch runs, and the
                // result is passed instead of the reader. Each instance therefore keeps the list
                // it received at construction. Branch 16 repeats this construction exactly.
                FilteredPhrasesUseCase(
                    p1.get(LocalSettingsRepository::class),
                    p1.get(ResourceReader::class).getStringList(R.array.profile_trends_ephemeral_phrases),
                    p1.get(ThreadExecutor::class),
                    p1.get(SchedulerProvider::class),
                )
            }

            13 -> {
                // `ProfileDataLoader` is created fresh per view model. Its other arguments need
                // the types that branches 8, 10, 11 and 12 build, plus `ProfileDataSource`,
                // `FetchUserUseCase` and `TabBarManager` from elsewhere in the container.
                ProfileViewModel(
                    ProfileDataLoader(
                        p1.get(ProfileDataSource::class),
                        p1.get(LoadStatisticsUseCase::class),
                        p1.get(FilteredPhrasesUseCase::class),
                    ),
                    p1.get(FetchUserUseCase::class),
                    p1.get(ViewStateMapper::class),
                    p1.get(UnreadMessagesProviderImpl::class),
                    p1.get(TabBarManager::class),
                )
            }

            14 -> {
                // Branch 18 resolves this type for `TrendsViewModel`.
                TrendsMapper(
                    p1.get(ResourceReader::class),
                )
            }

            15 -> {
                // Same construction and argument order as branch 11.
                LoadStatisticsUseCase(
                    p1.get(StatisticsDataSource::class),
                    p1.get(ThreadExecutor::class),
                    p1.get(SchedulerProvider::class),
                )
            }

            16 -> {
                // Same construction as branch 12, including the read of the phrase array during
                // this call.
                FilteredPhrasesUseCase(
                    p1.get(LocalSettingsRepository::class),
                    p1.get(ResourceReader::class).getStringList(R.array.profile_trends_ephemeral_phrases),
                    p1.get(ThreadExecutor::class),
                    p1.get(SchedulerProvider::class),
                )
            }

            17 -> {
                // Uses the same `LocalSettingsRepository` type that `FilteredPhrasesUseCase`
                // reads; branch 18 resolves it for `ProgressViewModel`.
                ResetTrendsUseCase(
                    p1.get(LocalSettingsRepository::class),
                    p1.get(ThreadExecutor::class),
                    p1.get(SchedulerProvider::class),
                )
            }

            18 -> {
                // A new `ProgressViewModel` is built for each `TrendsViewModel`, so none is shared
                // between them. The remaining arguments resolve types that branches 11/15, 12/16
                // and 14 build, plus `SyncPhrasesUseCase`.
                TrendsViewModel(
                    ProgressViewModel(
                        p1.get(ToggleStatisticsUseCase::class),
                        p1.get(ResetTrendsUseCase::class),
                        p1.get(ProfileDataSource::class),
                    ),
                    p1.get(LoadStatisticsUseCase::class),
                    p1.get(FilteredPhrasesUseCase::class),
                    p1.get(SyncPhrasesUseCase::class),
                    p1.get(TrendsMapper::class),
                )
            }

            19 -> {
                // `androidContext()` needs a context given when Koin was started and raises an
                // error otherwise, which holds for every branch that calls it. Branch 21 resolves
                // this loader.
                QuoteImageLoader(
                    p1.androidContext(),
                    p1.get(Preferences::class),
                )
            }

            20 -> {
                // Branch 21 resolves this mapper by type.
                QuoteItemMapper(
                    p1.get(ResourceReader::class),
                )
            }

            21 -> {
                // Resolving this updater also resolves the three widget views (branches 24 to 26),
                // and through them branches 22 and 23, as well as branches 19 and 20. A missing
                // definition anywhere in that chain makes this branch fail.
                BelriRixUpdater(
                    p1.androidContext(),
                    p1.get(QuoteDateChangeUseCase::class),
                    p1.get(QuoteImageLoader::class),
                    p1.get(QuoteItemMapper::class),
                    p1.get(UserPreferenceChangeUseCase::class),
                    p1.get(ObserveLoginStateUseCase::class),
                    p1.get(QuoteLargeWidgetRemoteViews::class),
                    p1.get(QuoteMediumWidgetRemoteViews::class),
                    p1.get(QuoteSmallWidgetRemoteViews::class),
                )
            }

            22 -> {
                // Needs only the Android context, so it can be resolved before any other quote
                // type.
                BelriRixDataSource(
                    p1.androidContext(),
                )
            }

            23 -> {
                // The type resolved is `AppHostInjectablePrimitive`, imported under the alias
                // `ExperimentProvider`. It is looked up before the constructor call and then
                // passed as the third argument.
                val experimentProvider: ExperimentProvider = p1.get(ExperimentProvider::class)
                BelriRixConfig(
                    p1.androidContext(),
                    p1.get(ResourceReader::class),
                    experimentProvider,
                )
            }

            24 -> {
                // All three widget RemoteViews branches resolve the same BelriRixDataSource and
                // BelriRixConfig types. Whether they end up sharing one instance depends on how
                // branches 22 and 23 are registered.
                QuoteLargeWidgetRemoteViews(
                    p1.androidContext(),
                    p1.get(BelriRixDataSource::class),
                    p1.get(BelriRixConfig::class),
                )
            }

            25 -> {
                // Same three arguments in the same order as the large widget in branch 24.
                QuoteMediumWidgetRemoteViews(
                    p1.androidContext(),
                    p1.get(BelriRixDataSource::class),
                    p1.get(BelriRixConfig::class),
                )
            }

            26 -> {
                // Same three arguments as branches 24 and 25, so all three widget sizes depend on
                // the same pair of registered types.
                QuoteSmallWidgetRemoteViews(
                    p1.androidContext(),
                    p1.get(BelriRixDataSource::class),
                    p1.get(BelriRixConfig::class),
                )
            }

            27 -> {
                // Follows the shared pattern of repository, executor and scheduler; nothing in
                // this module resolves `DeleteQuoteUseCase`.
                DeleteQuoteUseCase(
                    p1.get(QuoteRepository::class),
                    p1.get(ThreadExecutor::class),
                    p1.get(SchedulerProvider::class),
                )
            }

            28 -> {
                // Takes the same two arguments as `QuoteImageLoader` in branch 19, but it is a
                // separate type, and nothing here resolves it.
                CourseImageLoader(
                    p1.androidContext(),
                    p1.get(Preferences::class),
                )
            }

            else -> {
                // Reached by every id outside 0 to 28, so an id of 29 or -1 both return an
                // `AnalyticsTracker` instead of raising an error at this point.
                AnalyticsTracker(
                    p1.get(AnalyticsManager::class),
                )
            }
        }
    }
}
