package app.player.di

import migration.DownloadsMigrationFlag
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.module
import usecase.PlayerDisplayModeUseCase
import wifi.WifiOnlyManager

/**
 * The player's and downloads' singletons that the first activity injects at its start.
 */
val playerStartModule: Module = module {
    single { PlayerDisplayModeUseCase() }
    single { WifiOnlyManager(androidContext()) }
    single { DownloadsMigrationFlag(androidContext()) }
}
