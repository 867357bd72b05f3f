package org.quasania.android.activity

import app.cache.trace.TraceCache
import app.deeplink.BooleanHolder
import app.download.dialogs.DownloadDependencies
import app.explore.ExploreSortingUseCase
import app.interruption.InterruptionManager
import app.resources2.ResourceReader
import app.settings3.ClearSettingsUseCase
import app.settings3.CooldownCheckUseCase
import app.settings3.CooldownSettingsRepository
import app.settings3.UpdateSettingsUseCase
import app.time.InstantDateUtils
import dialogs.DialogNavigator
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import org.quasania.android.main.tabBar.TabBarFragment
import usecase.GetAppcuesUserUseCase

/**
 * The singletons MainActivity injects at its start (as the app's Koin modules define them:
 * DialogNavigator over the ResourceReader, TraceCache over the auth cache (defined with the data layer), one pending-deep-link
 * flag, one interruption queue, the paused download prompt's dependencies), the global navigator, the My List e-mail enrollment manager with
 * its use cases, and the tab bar's (empty) scope.
 */
val mainActivityModule = module {
    single { ResourceReader(androidContext()) }
    single { DialogNavigator(get()) }
    single { TraceCache(get()) }
    single { BooleanHolder() }
    single { InterruptionManager() }
    single { DownloadDependencies(get(), get(), get(), get(), get(), get(), get(), get()) }
    factory { InstantDateUtils() }
    single { CooldownSettingsRepository() }
    factory { CooldownCheckUseCase(get(), get(), get(), get(), get()) }
    factory { UpdateSettingsUseCase(get(), get(), get()) }
    factory { ClearSettingsUseCase(get(), get(), get()) }
    single { ExploreSortingUseCase(get(), get(), get(), get(), get()) }
    factory { GetAppcuesUserUseCase(get(), get()) }
    scope<TabBarFragment> { }
}
