package app.player.di

import android.content.ComponentName
import androidx.lifecycle.ProcessLifecycleOwner
import app.models.CastSessionManager
import app.playback.PlaybackService
import app.playback2.PlaybackController
import app.playback5.PlaybackTimeline
import app.playback5.ReloadAnchorHolder
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.module
import org.quasania.android.main.player.service.PlayerMediaService

/**
 * The app's side of the player: its connection to PlayerMediaService, the controls over it, the
 * Cast session and the timeline that places seek anchors.
 */
val playbackModule: Module = module {
    single { CastSessionManager(androidContext()) }
    single { PlaybackService(androidContext(), ComponentName(androidContext(), PlayerMediaService::class.java), get()) }
    single { PlaybackController(get(), ProcessLifecycleOwner.get()) }
    factory { PlaybackTimeline() }
    single { ReloadAnchorHolder(get()) }
}
