package app.player.di

import audio.AudioFocusManager
import cast.CastBridge
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.module
import repository.ITrackRepository
import repository.TrackRepository

/**
 * What PlayerMediaService gets from Koin: audio focus, the Cast session and the app's controller.
 */
val playerServiceModule: Module = module {
    single { AudioFocusManager(androidContext()) }
    single { CastBridge(androidContext()) }
    single<ITrackRepository> { TrackRepository(androidContext()) }
}
