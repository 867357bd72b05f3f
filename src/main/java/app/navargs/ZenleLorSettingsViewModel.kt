/*
 * Hands the settings screen's event processor to BaseViewModel and holds the use cases, managers
 * and mapper it is built with. When the view model is cleared, it first publishes false to the
 * playback state holder, then lets the base class run its own cleanup. Event handling goes through
 * the processor returned by getEventProcessor.
 */
package app.navargs

import app.backgroundaudio.GetBackgroundAudio
import app.course.details.PlayerModeManager
import app.flow3.BaseViewModel
import app.flow3.EventProcessor
import app.network.NetworkManager
import app.player.state.PlaybackStateHolder
import app.sleep.GetSleepTalkCoursesUseCase
import app.sleep.ObserveSleepRepositoryUseCase
import app.sleep.ObserveZenleLorSettingsUseCase

internal class ZenleLorSettingsViewModel(
    private val eventProcessor: ZenleLorSettingsEventProcessor,
    private val getZenleLorSettingsUseCase: ObserveZenleLorSettingsUseCase,
    private val getZenleLorPlayerStateUseCase: ObserveSleepRepositoryUseCase,
    private val getSleepTalkPlaylistUseCase: GetSleepTalkCoursesUseCase,
    private val getBackgroundAudioUseCase: GetBackgroundAudio,
    private val playerModeManager: PlayerModeManager,
    private val networkManager: NetworkManager,
    private val domainMapper: ZenleLorSettingsMapper,
    private val customizeMenuVisibilityManager: PlaybackStateHolder,
) : BaseViewModel() {
    override fun getEventProcessor(): EventProcessor<*> = eventProcessor

    override fun onCleared() {
        customizeMenuVisibilityManager.publish(false)
        super.onCleared()
    }
}
