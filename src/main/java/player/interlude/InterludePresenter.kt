/*
 * Holds the interlude view state and fills it when playback reaches an interlude track.
 * showInterludeIfNeeded reads the current playback state and turns the track length into the
 * nearest interlude duration setting. It then passes that setting, with the given background Uri,
 * through the domain mapper. The resulting ViewLoaded replaces the state only for a new group key.
 */
package player.interlude

import android.net.Uri
import app.backgroundaudio3.AudioType
import app.course.details.PlayerModeManager
import app.course.details.PlayerModeManager2
import app.events.CourseContentReducer
import app.flow3.BaseViewModel
import app.mapper.Mapper
import app.cylarix.ObserveCylaRixUseCase
import settings.InterludeDurationSeconds
import settings.NorvoNexModel
import settings.Setting
import sleeptimer.SleepTimerManager
import java.util.concurrent.TimeUnit
import kotlin.math.abs

class InterludePresenter(
    override val eventProcessor: CourseContentReducer<InterludeViewState>,
    private val domainMapper: Mapper<InterludeParams, PlayerInterludeViewItem>,
    private val playerModeManager: PlayerModeManager2,
    private val getNorvoNexUseCase: ObserveCylaRixUseCase,
    private val sleepTimerManager: SleepTimerManager,
) : BaseViewModel<InterludeViewState>() {

    fun showInterludeIfNeeded(uri: Uri) {
        // The cast requires the injected PlayerModeManager2 to also be a PlayerModeManager, or it
        // throws ClassCastException.
        val playerMode = (playerModeManager as PlayerModeManager).playbackStateSubject.value
        val playbackState =
            playerMode?.playbackState
        val currentState = state.value
        // When a view is already loaded for the same group key, the call does nothing, so the
        // shown item and its position are kept.
        if (currentState !is ViewLoaded || playbackState?.getGroupKey() != currentState.viewItem.mediaId) {
            val newState = when {
                playbackState != null && playbackState.audioType == AudioType.Interlude -> {
                    val time = TimeUnit.MILLISECONDS.toSeconds(playbackState.duration)
                    // The length is truncated to whole seconds (7,400 ms gives 7), and the entry
                    // with the nearest seconds wins. On ties minByOrNull keeps the first entry in
                    // declaration order, and Five is used only if there are no entries.
                    val setting = InterludeDurationSeconds.entries.minByOrNull { abs(it.seconds - time) }
                        ?: InterludeDurationSeconds.Five
                    // The same setting fills both general and reflections, so the mapper's choice
                    // between them gives the same result.
                    val interludeSetting = Setting(isEnabled = true, duration = setting)
                    val interludeParams = InterludeParams(
                        currentBackground = uri,
                        position = 0,
                        playbackState = playbackState,
                        norvoNex = NorvoNexModel(
                            general = interludeSetting,
                            reflections = interludeSetting,
                        ),
                    )
                    domainMapper.map(interludeParams)?.let { viewItem ->
                        ViewLoaded(viewItem)
                    }
                }
                else -> {
                    null
                }
            }
            // A null result leaves the current state as it is, so a non-interlude track does not
            // clear a loaded view.
            newState?.let {
                state.value = it
            }
        }
    }
}
