/*
 * Acts as one factory function for Koin. Each instance is built with a fixed index, and every call
 * with a scope and parameters returns the dependency mapped to that index. Most branches hand back
 * an object by name or call a no-argument constructor. The last three branches resolve their
 * collaborators from the scope they are given, so those types must be resolvable there when the
 * factory runs. The index-28 branch uses NorvoNexMapper, the type that index 26 builds.
 */
package app.di5

import android.os.Build
import app.backgroundaudio.IsAutoPlayEnabledUseCase
import app.backgroundaudio.IsAutoplayReflectionsEnabledUseCase
import app.backgroundaudio.SetAutoPlayUseCase
import app.backgroundaudio.SetAutoplayReflectionsUseCase
import app.settings6.MaxMinutesProvider
import app.calendar2.CalendarWeekEmptyStateInjectable
import app.calendar2.DailyActivityTrackingStartDate
import app.chart2.ChartTeachersCountPrimitive
import app.home.state.DisableExperimentInjectablePrimitive
import app.home.state.EnvironmentInjectablePrimitive
import app.home.state.IsTokenLoginEnabledInjectablePrimitive
import app.home.state.SignInTokenInjectablePrimitive
import app.dispatch5.ConnectivityRepository
import app.course.details.PlayerModeManager
import app.home.state.AppHostInjectablePrimitive as ExperimentProvider
import app.pinned.ExploreCategoryRepository
import app.pinned.ExploreRepository
import functions.FunctionRegistry
import health.IsGoogleHealthAvailable
import history.PlaybackHistoryCache
import history.PlaybackHistoryRepository
import history.PlaybackHistoryStore
import app.interlude.NorvoNexMapper
import interlude.NorvoNexRepository
import app.interlude.NorvoNexViewModel
import melmevel.MelmeVelStore
import login.LoginRepository
import network.GraphqlApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.quasania.android.analytics.AnalyticsManager
import app.reducer.StateReducer
import repository.DataRepository
import app.resources2.ResourceReader
import savedsessions.SavedSessionsRepository
import settings.SettingsRepository
import storage.DownloadQueue
import storage.ExperimentCache
import storage.ExperimentSource
import tracking.AnalyticsTracker
import trackdownload.TrackDownloadCache
import app.cylarix.ObserveCylaRixUseCase
import app.cylarix.SetCylaRixUseCase

/**
 * Koin definitions; [factoryIndex] selects which dependency is created.
 */
class AppDefinitions(
    val factoryIndex: Int
) : (Scope, ParametersHolder) -> Any {

    /**
     * Dispatches on factoryIndex; each index is tied to one dependency, and any index outside
     * 0..28 creates MelmeVelStore.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        // The result is typed Any, so the caller must know which type each index produces; nothing
        // here checks that the returned value matches what the caller expects.
        return when (factoryIndex) {
            // Passes true on devices at API level 29 (VERSION_CODES.Q) or later and false below
            // it. For example, SDK_INT 28 gives false and SDK_INT 33 gives true.
            0 -> IsGoogleHealthAvailable(
                isRtmVersion = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
            )

            // A bare name without a call refers to a Kotlin object or companion, so such indices
            // return the same instance on every call. Entries with parentheses construct a new
            // value each time.
            1 -> DownloadQueue
            2 -> ExploreCategoryRepository
            // ExperimentProvider is an import alias for AppHostInjectablePrimitive, so this builds
            // the same type that CoreDefinitions creates at index 21.
            3 -> ExperimentProvider()
            4 -> ExploreRepository
            5 -> ExperimentCache()
            6 -> ExperimentSource()
            7 -> SettingsRepository
            8 -> TrackDownloadCache
            9 -> CalendarWeekEmptyStateInjectable()
            10 -> DailyActivityTrackingStartDate()
            11 -> ChartTeachersCountPrimitive()
            12 -> LoginRepository
            13 -> MaxMinutesProvider
            14 -> SavedSessionsRepository
            15 -> EnvironmentInjectablePrimitive()
            16 -> ConnectivityRepository
            17 -> DisableExperimentInjectablePrimitive()
            18 -> IsTokenLoginEnabledInjectablePrimitive()
            19 -> FunctionRegistry
            20 -> SignInTokenInjectablePrimitive()
            21 -> GraphqlApi()
            22 -> DataRepository
            23 -> PlaybackHistoryRepository

            24 -> PlaybackHistoryCache
            25 -> PlaybackHistoryStore
            // scope.get throws if no ResourceReader can be resolved, so a missing registration
            // fails here, when the mapper is created.
            26 -> NorvoNexMapper(
                resourceReader = scope.get<ResourceReader>()
            )
            // The same rule applies here: AnalyticsManager must be resolvable from the scope that
            // is passed in.
            27 -> AnalyticsTracker(
                analyticsManager = scope.get<AnalyticsManager>()
            )
            // The StateReducer is constructed inline rather than fetched from Koin, so each view
            // model gets its own reducer. NorvoNexMapper and PlayerModeManager are each looked up
            // twice, once for the reducer and once for the view model. The two lookups share an
            // instance only if Koin's definitions for those types return one.
            28 -> NorvoNexViewModel(
                stateReducer = StateReducer(
                    setAutoPlayUseCase = scope.get<SetAutoPlayUseCase>(),
                    setAutoplayReflectionsUseCase = scope.get<SetAutoplayReflectionsUseCase>(),
                    setCylaRixUseCase = scope.get<SetCylaRixUseCase>(),
                    norvoNexMapper = scope.get<NorvoNexMapper>(),
                    playerModeManager = scope.get<PlayerModeManager>(),
                    norvoNexRepository = scope.get<NorvoNexRepository>()
                ),
                observeCylaRixUseCase = scope.get<ObserveCylaRixUseCase>(),
                isAutoPlayEnabledUseCase = scope.get<IsAutoPlayEnabledUseCase>(),
                isAutoplayReflectionsEnabledUseCase = scope.get<IsAutoplayReflectionsEnabledUseCase>(),
                // the mapper is resolved by its concrete type
                mapper = scope.get<NorvoNexMapper>(),
                playerModeManager = scope.get<PlayerModeManager>()
            )
            else -> MelmeVelStore()
        }
    }
}
