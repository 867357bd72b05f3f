/*
 * Bundles many unrelated two-argument bodies into one Function2, and the fixed caseIndex picks
 * which body invoke runs. Indexes 0 to 2 and 7 turn plain values into progress, equality,
 * download-state or collection results. Indexes 3 to 6 take a Compose Composer and a changed-flags
 * Int. Index 8 onward treats the arguments as a Koin Scope and ParametersHolder and builds one
 * dependency, resolving its collaborators from that scope. Each case casts its arguments to the
 * types it expects, so the wrong pair for an index fails with a ClassCastException.
 */
package app.course.download

import app.store.ComposeHelpers

import app.seldevel.SeldevelBridge
import app.seldevel.SeldevelManager
import app.seldevel.SeldevelNoOp
import app.download.settings.DownloadSettingsModel
import app.download.state.UserDownloadState
import app.deeplink.DeferredDeepLinkHandler
import app.entity.CollectionEntity
import app.filter2.FilterManagerScope
import app.content2.PackContentRepository
import app.markers3.InjectionMarker
import app.meditation.usecase.LoadAllCoursesUseCase
import app.network.NetworkManager
import app.pinned.PinnedItemsLoadUseCase
import app.realtime.data.RealtimeDataSource
import app.scheduling.SchedulerProvider
import app.scroll.widgets.TabBarManager
import app.search.SearchHistoryUseCase
import app.sorting.ItemComparator
import app.startup.tasks.StartupTasks
import app.threading.ThreadExecutor
import app.ui.screens.ContentScreens
import app.util.optional.Optional2
import app.auth2.GetCurrentUserUseCase
import app.auth2.GetSessionTokenUseCase
import app.auth2.SaveLoginAttemptUseCase
import course2.CourseModel
import androidx.compose.runtime.Composer
import caldelix.GetCaldeLixDayUseCase
import caldelix.GetIntroPackContentUseCase
import caldelix.GetIntroPackCoursesUseCase
import caldelix.GetOrderedCaldeLixDayUseCase
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import org.quasania.android.analytics.AnalyticsManager
import org.quasania.android.analytics.AnalyticsManagerImpl
import org.quasania.android.analytics.logger.AmplitudeLogger
import org.quasania.android.analytics.logger.AmplitudeLoggerImpl
import org.quasania.android.analytics.logger.AppsFlyerLogger
import org.quasania.android.analytics.logger.AppsFlyerLoggerImpl
import org.quasania.android.analytics.logger.BrazeLogger
import org.quasania.android.analytics.logger.BrazeLoggerImpl
import org.quasania.android.analytics.logger.FirebaseLogger
import org.quasania.android.analytics.logger.FirebaseLoggerImpl
import org.quasania.android.analytics.middleware.AnalyticsMiddleware
import org.quasania.android.analytics.middleware.AnalyticsMiddlewareImpl
import org.quasania.android.analytics.mock.AmplitudeLoggerMock
import org.quasania.android.analytics.mock.AppiumLogger
import org.quasania.android.analytics.mock.BrazeLoggerMock
import org.quasania.android.analytics.navigation.AnalyticsNavigationTrackerImpl

/**
 * caseIndex is the only state and is fixed at construction; marker is accepted by the primary
 * constructor but not kept in any field.
 */
class DefinitionFactory private constructor(val caseIndex: Int, marker: Byte?) : Function2<Any?, Any?, Any?> {
    // The single-argument form ignores its argument and always selects case 3.
    constructor(i: Int) : this(3, null)
    /**
     * Keeps the given index and passes null for marker, so the Byte has no effect and the result
     * matches building with that index alone.
     */
    constructor(i: Int, b: Byte) : this(i, null)
    /**
     * Any index outside 0 to 28, negative ones included, falls to the else branch, which builds
     * the same GetSessionTokenUseCase as case 12.
     */
    public override fun invoke(p1: Any?, p2: Any?): Any? = when (this.caseIndex) {
        // Pairs two Ints into a ContentProgress in the order given, the same construction
        // ObserveCoursesUseCase uses for its progress and total counts.
        0 -> {
            val t1 = p1 as Int
            val t2 = p2 as Int
            ContentProgress(t1, t2)
        }

        // Yields true when both optionals hold courses with equal id and equal isAvailable. An
        // empty optional gives null for both fields, so two empty optionals compare true, while an
        // empty one and one holding a course with a non-null id compare false.
        1 -> {
            val t1 = p1 as Optional2<*>
            val t2 = p2 as Optional2<*>
            ((((t1.getOrNull() as CourseModel?)?.id
                    ?: null) == ((t2.getOrNull() as CourseModel?)?.id ?: null)) && (((t1.getOrNull() as CourseModel?)?.isAvailable
                    ?: null) == ((t2.getOrNull() as CourseModel?)?.isAvailable
                    ?: null)))
        }

        2 -> {
            val t1 = p1 as Optional2<*>
            val t2 = p2 as DownloadSettingsModel
            // Copies only the daily-download and Wi-Fi-only flags out of the settings model; the
            // optional is passed through unchanged.
            UserDownloadState(t1, t2.isDailyDownloadEnabled, t2.isDownloadRestrictedToWiFi)
        }

        // The Int argument is cast but its value is not used; Content always receives
        // updateChangedFlags(1) rather than flags derived from p2.
        3 -> {
            val t1 = p1 as Composer
            p2 as Int
            ContentScreens.Content(t1, ComposeHelpers.updateChangedFlags(1))
            Unit
        }

        4 -> {
            val t1 = p1 as Composer
            val t2 = p2 as Int
            val composerImpl = t1 as Composer
            // The low two bits of the changed mask tell whether inputs may have changed. For t2 =
            // 2, (2 and 3) == 2, so shouldExecute gets false and 0 and may allow skipping; for t2
            // = 3 it gets true and 1. When it returns false the composer jumps to the end of the
            // current group, and neither branch emits content.
            if (!composerImpl.shouldExecute((t2 and 3) != 2, t2 and 1)) {
                composerImpl.skipToGroupEnd()
            }
            Unit
        }

        // Same body as case 4, and case 6 repeats it again.
        5 -> {
            val t1 = p1 as Composer
            val t2 = p2 as Int
            val composerImpl = t1 as Composer
            if (!composerImpl.shouldExecute((t2 and 3) != 2, t2 and 1)) {
                composerImpl.skipToGroupEnd()
            }
            Unit
        }

        6 -> {
            val t1 = p1 as Composer
            val t2 = p2 as Int
            val composerImpl = t1 as Composer
            if (!composerImpl.shouldExecute((t2 and 3) != 2, t2 and 1)) {
                composerImpl.skipToGroupEnd()
            }
            Unit
        }

        // Rebuilds each collection with the items the map holds under that collection's id, sorted
        // with ItemComparator(14). A collection whose id is absent from the map gets an empty item
        // list. Output order follows the input list, and an element that is not a CollectionEntity
        // throws.
        7 -> {
            val t1 = p1 as List<*>
            val t2 = p2 as Map<*, *>
            t1.map { item ->
                val collection = item as CollectionEntity
                CollectionEntity.withItems(collection, (t2.get(collection.id) as List<*>?)?.sortedWith(ItemComparator(14)) ?: emptyList())
            }
        }

        // Every collaborator here is resolved with no qualifier and no parameters, so each needs a
        // default binding. The ParametersHolder is cast but unused in this and every later Scope
        // case.
        8 -> {
            val t1 = p1 as Scope
            val t2 = p2 as ParametersHolder
            AnalyticsManagerImpl(t1.androidContext(), t1.get(NetworkManager::class, null, null), t1.get(SearchHistoryUseCase::class, null, null), t1.get(AnalyticsMiddleware::class, null, null), t1.get(AmplitudeLogger::class, null, null), t1.get(BrazeLogger::class, null, null), t1.get(AppsFlyerLogger::class, null, null), t1.get(FirebaseLogger::class, null, null), t1.get(SeldevelBridge::class, null, null), t1.get(InjectionMarker::class, null, null))
        }

        9 -> {
            val t1 = p1 as Scope
            val t2 = p2 as ParametersHolder
            // androidContext() reads the Android Context registered with Koin and throws if none
            // was registered.
            FirebaseLoggerImpl(t1.androidContext())
        }

        10 -> {
            val t1 = p1 as Scope
            val t2 = p2 as ParametersHolder
            // The FilterManagerScope is looked up under the qualifier exploreFilterManagerScope,
            // so a binding with that exact name must exist; an unqualified binding does not
            // satisfy it.
            AnalyticsNavigationTrackerImpl(t1.get(TabBarManager::class, null, null), t1.get(FilterManagerScope::class, named("exploreFilterManagerScope"), null), t1.get(AnalyticsManager::class, null, null))
        }

        11 -> {
            val t1 = p1 as Scope
            val t2 = p2 as ParametersHolder
            // Among its four inputs is GetOrderedCaldeLixDayUseCase, the type case 16 constructs.
            AnalyticsMiddlewareImpl(t1.get(GetOrderedCaldeLixDayUseCase::class, null, null), t1.get(GetIntroPackCoursesUseCase::class, null, null), t1.get(LoadAllCoursesUseCase::class, null, null), t1.get(PinnedItemsLoadUseCase::class, null, null))
        }

        12 -> {
            val t1 = p1 as Scope
            val t2 = p2 as ParametersHolder
            GetSessionTokenUseCase(t1.get(StartupTasks::class, null, null), t1.get(ThreadExecutor::class, null, null), t1.get(SchedulerProvider::class, null, null))
        }

        13 -> {
            val t1 = p1 as Scope
            val t2 = p2 as ParametersHolder
            BrazeLoggerImpl(t1.androidContext())
        }

        14 -> {
            val t1 = p1 as Scope
            val t2 = p2 as ParametersHolder
            AmplitudeLoggerImpl(t1.androidContext())
        }

        15 -> {
            val t1 = p1 as Scope
            val t2 = p2 as ParametersHolder
            // This use case is one of the inputs case 16 resolves from the scope.
            GetIntroPackContentUseCase(t1.get(PackContentRepository::class, null, null), t1.get(ThreadExecutor::class, null, null), t1.get(SchedulerProvider::class, null, null))
        }

        16 -> {
            val t1 = p1 as Scope
            val t2 = p2 as ParametersHolder
            GetOrderedCaldeLixDayUseCase(t1.get(GetIntroPackContentUseCase::class, null, null), t1.get(GetCaldeLixDayUseCase::class, null, null), t1.get(ThreadExecutor::class, null, null), t1.get(SchedulerProvider::class, null, null))
        }

        17 -> {
            val t1 = p1 as Scope
            val t2 = p2 as ParametersHolder
            GetCurrentUserUseCase(t1.get(StartupTasks::class, null, null), t1.get(ThreadExecutor::class, null, null), t1.get(SchedulerProvider::class, null, null))
        }

        18 -> {
            val t1 = p1 as Scope
            val t2 = p2 as ParametersHolder
            SaveLoginAttemptUseCase(t1.get(StartupTasks::class, null, null), t1.get(ThreadExecutor::class, null, null), t1.get(SchedulerProvider::class, null, null))
        }

        19 -> {
            val t1 = p1 as Scope
            val t2 = p2 as ParametersHolder
            // Resolves the session-token, current-user and login-attempt use cases, the same types
            // constructed by cases 12, 17 and 18.
            AppsFlyerLoggerImpl(t1.androidContext(), t1.get(DeferredDeepLinkHandler::class, null, null), t1.get(GetSessionTokenUseCase::class, null, null), t1.get(GetCurrentUserUseCase::class, null, null), t1.get(SaveLoginAttemptUseCase::class, null, null))
        }

        20 -> {
            val t1 = p1 as Scope
            val t2 = p2 as ParametersHolder
            SeldevelManager(t1.androidContext(), t1.get(RealtimeDataSource::class, null, null))
        }

        21 -> {
            val t1 = p1 as Scope
            val t2 = p2 as ParametersHolder
            // This returns the same SeldevelNoOp object on every call, and neither argument is
            // used.
            SeldevelNoOp
        }

        22 -> {
            val t1 = p1 as Scope
            val t2 = p2 as ParametersHolder
            // Builds the same AnalyticsManagerImpl as case 8; cases 23 to 27 likewise repeat cases
            // 11, 17, 18, 19 and 9.
            AnalyticsManagerImpl(t1.androidContext(), t1.get(NetworkManager::class, null, null), t1.get(SearchHistoryUseCase::class, null, null), t1.get(AnalyticsMiddleware::class, null, null), t1.get(AmplitudeLogger::class, null, null), t1.get(BrazeLogger::class, null, null), t1.get(AppsFlyerLogger::class, null, null), t1.get(FirebaseLogger::class, null, null), t1.get(SeldevelBridge::class, null, null), t1.get(InjectionMarker::class, null, null))
        }

        23 -> {
            val t1 = p1 as Scope
            val t2 = p2 as ParametersHolder
            AnalyticsMiddlewareImpl(t1.get(GetOrderedCaldeLixDayUseCase::class, null, null), t1.get(GetIntroPackCoursesUseCase::class, null, null), t1.get(LoadAllCoursesUseCase::class, null, null), t1.get(PinnedItemsLoadUseCase::class, null, null))
        }

        24 -> {
            val t1 = p1 as Scope
            val t2 = p2 as ParametersHolder
            GetCurrentUserUseCase(t1.get(StartupTasks::class, null, null), t1.get(ThreadExecutor::class, null, null), t1.get(SchedulerProvider::class, null, null))
        }

        25 -> {
            val t1 = p1 as Scope
            val t2 = p2 as ParametersHolder
            SaveLoginAttemptUseCase(t1.get(StartupTasks::class, null, null), t1.get(ThreadExecutor::class, null, null), t1.get(SchedulerProvider::class, null, null))
        }

        26 -> {
            val t1 = p1 as Scope
            val t2 = p2 as ParametersHolder
            AppsFlyerLoggerImpl(t1.androidContext(), t1.get(DeferredDeepLinkHandler::class, null, null), t1.get(GetSessionTokenUseCase::class, null, null), t1.get(GetCurrentUserUseCase::class, null, null), t1.get(SaveLoginAttemptUseCase::class, null, null))
        }

        27 -> {
            val t1 = p1 as Scope
            val t2 = p2 as ParametersHolder
            FirebaseLoggerImpl(t1.androidContext())
        }

        28 -> {
            val t1 = p1 as Scope
            val t2 = p2 as ParametersHolder
            // Differs from cases 8 and 22 only in the Amplitude and Braze loggers: it wraps an
            // AppiumLogger from the scope and the Android context in AmplitudeLoggerMock and
            // BrazeLoggerMock instead of resolving those loggers. AppiumLogger is fetched twice,
            // so whether both mocks share one instance depends on how it is bound.
            AnalyticsManagerImpl(t1.androidContext(), t1.get(NetworkManager::class, null, null), t1.get(SearchHistoryUseCase::class, null, null), t1.get(AnalyticsMiddleware::class, null, null), AmplitudeLoggerMock(t1.get(AppiumLogger::class, null, null), t1.androidContext()), BrazeLoggerMock(t1.get(AppiumLogger::class, null, null), t1.androidContext()), t1.get(AppsFlyerLogger::class, null, null), t1.get(FirebaseLogger::class, null, null), t1.get(SeldevelBridge::class, null, null), t1.get(InjectionMarker::class, null, null))
        }

        else -> {
            val t1 = p1 as Scope
            val t2 = p2 as ParametersHolder
            GetSessionTokenUseCase(t1.get(StartupTasks::class, null, null), t1.get(ThreadExecutor::class, null, null), t1.get(SchedulerProvider::class, null, null))
        }
    }


}
