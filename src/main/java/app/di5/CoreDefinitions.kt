/*
 * Maps a fixed index to one core dependency, as a function Koin can call with a scope and
 * parameters. Most indices return an object by name or a new no-argument instance. Indices 20, 22
 * and 23 derive storage locations from the Android context or from another definition. Index 23
 * resolves AppConfig from the scope, which index 20 here can build, so that definition must be
 * reachable for downloads to resolve.
 */
package app.di5

import app.settings6.BillingClient
import app.settings6.BillingSource
import app.cache2.CacheDelayInMillisPrimitive
import app.home.state.AppHostInjectablePrimitive
import app.android.context.ComposeHelpers
import app.downloads.MaxBackgroundAudiosInjectable
import app.image.HashUtils
import interludes.InterludeUrlProvider
import caldelix.CaldeLixRepository
import app.lambdas3.Network2
import listeninghistory.ListeningHistoryRepository
import app.mapping6.CaldeLixDaysPrimitive
import network.CommunityLoginApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.playback4.PlaybackSettings
import app.progress.MarkLongContentReadThresholdPrimitive
import app.progress.MarkLongProgressUpdateThresholdPrimitive
import app.progress.MarkShortContentReadThresholdPrimitive
import app.progress.MarkShortProgressUpdateThresholdPrimitive
import app.progress.ShortContentMaxDurationPrimitive
import app.course.download.QueueStore
import quiz.QuizRepository
import app.reflection2.DefaultReflectionIdInjectablePrimitive
import app.search.ContentKey
import app.search.EmptySearchReplicaKey
import sleep.SleepTimerRepository
import source.SourceRepository
import storage.AppConfig
import storage.DownloadDirectory
import storage.Preferences
import timer.TimerProvider
import upnext.UpNextRepository
import widget.WidgetRepository

/**
 * Koin definitions; [factoryIndex] selects which dependency is created.
 */
class CoreDefinitions(
    val factoryIndex: Int
) : (Scope, ParametersHolder) -> Any {
    /**
     * Returns the dependency for factoryIndex. Any index outside 0..28 yields a new
     * EmptySearchReplicaKey rather than an error, so a mistyped index quietly produces that type.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        return when (factoryIndex) {
            0 -> QuizRepository
            1 -> ListeningHistoryRepository
            2 -> UpNextRepository
            3 -> MarkLongContentReadThresholdPrimitive
            4 -> MarkLongProgressUpdateThresholdPrimitive
            5 -> MaxBackgroundAudiosInjectable
            6 -> MarkShortContentReadThresholdPrimitive
            7 -> MarkShortProgressUpdateThresholdPrimitive
            8 -> ShortContentMaxDurationPrimitive
            9 -> CaldeLixRepository
            10 -> SourceRepository
            11 -> PlaybackSettings
            12 -> Network2
            13 -> BillingSource
            14 -> BillingClient
            15 -> CacheDelayInMillisPrimitive
            16 -> CommunityLoginApi()
            17 -> QueueStore
            18 -> CaldeLixDaysPrimitive
            19 -> WidgetRepository
            // Builds AppConfig from the path of the context's filesDir, the app-private persistent
            // storage directory.
            20 -> {
                val appContext = ComposeHelpers.getContext(scope)
                val filesDir = appContext.filesDir
                AppConfig(filesDir.path)
            }
            21 -> AppHostInjectablePrimitive()
            // Preferences is rooted at cacheDir, which Android may clear when storage runs low,
            // unlike the filesDir used for AppConfig.
            22 -> {
                val cacheDir = ComposeHelpers.getContext(scope).cacheDir
                Preferences(cacheDir.path)
            }
            // Downloads are placed relative to AppConfig's path, not a context directory, so
            // changing how index 20 builds AppConfig moves them too. The "/Downloads" segment is
            // combined with that path by HashUtils.appendPath.
            23 -> {
                val appDir = scope.get<AppConfig>().path
                DownloadDirectory(HashUtils.appendPath(appDir, "/Downloads"))
            }

            // TimerProvider, like SleepTimerRepository below, is returned by name, so every caller
            // shares one instance.
            24 -> TimerProvider
            25 -> DefaultReflectionIdInjectablePrimitive()
            26 -> SleepTimerRepository

            27 -> InterludeUrlProvider()
            28 -> ContentKey()
            else -> EmptySearchReplicaKey()
        }
    }
}
