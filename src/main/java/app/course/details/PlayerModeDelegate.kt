/*
 * Adapts PlayerModeManager to PlayerModeController, forwarding pause, play and state to it
 * unchanged.
 */
package app.course.details

import app.mediasession.PlayerModeController
import app.rx.completable.p_2

internal class PlayerModeDelegate(
    private val playerModeManager: PlayerModeManager
) : PlayerModeController {
    override fun pause() {
        playerModeManager.pause()
    }

    override fun play() {
        playerModeManager.play()
    }

    override fun state(): p_2 = playerModeManager.state
}
