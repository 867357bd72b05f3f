package app.qa.modules

import android.content.Context
import app.markers3.InjectionMarker
import app.search.SearchHistoryUseCase
import app.search2.SearchRepository
import app.seldevel.SeldevelBridge
import app.support.FetchUserStatusUseCase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import app.content4.ShareTracker
import app.feed.items.ShareAppTracker
import io.ConsentStore
import io.IoExperimentProvider
import app.seldevel.SeldevelNoOp
import holder2.DispatcherProvider
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named
import org.koin.dsl.module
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

/**
 * The analytics part's definitions: the analytics manager with its middleware, the SDK loggers it sends its events
 * through, the search history use case it reports picked search results to, and the dispatcher
 * provider every event resolves when it builds its properties.
 */
val analyticsModule = module {
    single { DispatcherProvider.INSTANCE }
    single<AmplitudeLogger> { AmplitudeLoggerImpl(androidContext()) }
    single<BrazeLogger> { BrazeLoggerImpl(androidContext()) }
    single<AppsFlyerLogger> { AppsFlyerLoggerImpl(androidContext()) }
    single<FirebaseLogger> { FirebaseLoggerImpl(androidContext()) }
    // The Flow IO experiment gate: its bucket is kept in its own private preferences file.
    single(named("flow_migration_gate")) { androidContext().getSharedPreferences("flow_migration_gate", Context.MODE_PRIVATE) }
    single {
        IoExperimentProvider(
            get(named("flow_migration_gate")),
            FirebaseRemoteConfig.getInstance(),
            { get<FetchUserStatusUseCase>() },
        )
    }
    single<InjectionMarker> { get<IoExperimentProvider>() }
    single { ConsentStore() }
    single<ShareTracker> { ShareAppTracker(get()) }
    factory { FetchUserStatusUseCase(get(), get(), get()) }
    single { SearchRepository(get()) }
    factory { SearchHistoryUseCase(get(), get(), get(), get()) }
    single<AnalyticsMiddleware> { AnalyticsMiddlewareImpl(get(), get(), get(), get()) }
    single<AnalyticsManager> {
        AnalyticsManagerImpl(androidContext(), get(), get(), get(), get(), get(), get(), get(), get(), get())
    }
}

/** The Seldevel bridge that does nothing, for runs without the Seldevel SDK. */
val noOpSeldevelModule = module {
    single<SeldevelBridge> { SeldevelNoOp }
}
