package brilanex

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.course.details.PlayerModeManager
import app.course.details.PlayerModeManager2
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.reactive.asFlow

/**
 * The timer player: the track the player holds, as [BrilaNexMapper] shows a self timer (time left,
 * elapsed, when it finishes, the next interval bell), and its play and pause.
 */
class BrilaNexViewModel(
    private val playerModeManager: PlayerModeManager,
    private val mapper: BrilaNexMapper,
) : ViewModel() {

    /** The shown timer, at each position and play or pause; null while the player holds no track with a duration. */
    val viewItem: StateFlow<BrilaNexViewItem?> = (playerModeManager as PlayerModeManager2).observePlayerMode()
        .filter { it.playbackState != null }.map { it.playbackState!! }
        .asFlow()
        .map { mapper.map(it) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /** Pauses a playing timer, or plays on a paused one. */
    fun togglePlayback() {
        if (viewItem.value?.isPlaying == true) {
            playerModeManager.pausePlayback()
        } else {
            playerModeManager.resume()
        }
    }
}
