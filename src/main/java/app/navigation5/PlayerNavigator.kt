/*
 * Starts playback and moves between the tab bar, the player screens and player settings on the
 * main nav host. For a Player event, it first picks an analytics screen from the playback state
 * and starts a performance trace. It then starts or restarts the player through the mode manager
 * and applies any pending sleep timer option on the main thread. Pack loaded and timer player
 * events navigate only when the tab bar is on top, while player settings opens from anywhere. The
 * player-active event pops the player or timer player if either is on top. Every branch needs
 * attachActivity to have run.
 */
package app.navigation5

import destinations.PackLoaded
import app.globalactions.Player
import app.globalactions.PlayerDestination
import destinations.PlayerFragmentActive
import destinations.ReadyFlowCollector
import destinations.TimerPlayer
import navhost.hostFragment
import androidx.navigation.ActionOnlyNavDirections
import app.util3.navigateIfCurrentDestination
import app.util3.navigateSafely
import app.util3.popBackStackIfDestination
import org.quasania.android.R
import org.quasania.android.activity.MainActivity
import org.quasania.presentation.analytics.Pack
import app.cache.trace.AnalyticsScreen
import app.cache.trace.TraceCache
import app.course.details.PlayerModeManager
import app.screen.ScreenController
import app.screen.SessionEvent
import org.quasania.android.analytics.model.BottomSheetClosingMethod
import app.sleep.CancelSleepTimerUseCase
import app.sleep.model.SleepTimer
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import sleeptimer.SleepTimerManager
import sleeptimer.SleepTimerOptionMapper

class PlayerNavigator(
    private val playerModeManager: PlayerModeManager,
    private val performanceMonitor: TraceCache,
    private val sleepTimerManager: SleepTimerManager,
    private val getPendingSleepTimerOptionAndResetUseCase: CancelSleepTimerUseCase,
    private val sleepTimerOptionDomainMapper: SleepTimerOptionMapper,
) : ScreenController {
    /**
     * Set by attachActivity. While it is null, every branch is skipped, including the trace and
     * the player start.
     */
    private var activity: MainActivity? = null

    override fun handleEvent(destination: SessionEvent) {
        when (destination) {
            is Player -> {
                this.activity?.apply {
                    // Checked in order, and the first match wins. For example, a playlist session
                    // with a self timer is traced as single session, because the timer check comes
                    // before the playlist check. Reflection or sleep talk outranks everything
                    // else.
                    val trace = when {
                        destination.playbackState.reflectionDetails.isEnabled || destination.playbackState.sleepDetails.isSleepTalk -> {
                            AnalyticsScreen.PlayerCarousel
                        }
                        destination.playbackState.hasSelfTimer() -> {
                            AnalyticsScreen.PlayerSingleSession
                        }
                        // A blank playlist id, whether empty or only whitespace, counts as no
                        // playlist and falls through to the pack check.
                        destination.playbackState.playlistDetails.id.isNotBlank() -> {
                            AnalyticsScreen.PlayerPlaylist
                        }
                        destination.playbackState.source.analyticsSource is Pack -> {
                            AnalyticsScreen.PlayerPack
                        }
                        else -> {
                            AnalyticsScreen.PlayerSingleSession
                        }
                    }

                    // Started before startPlayer or restartPlayer runs, so player start-up falls
                    // inside the trace.
                    performanceMonitor.startTrace(trace)

                    // Only the PlayerRestart closing method restarts the player. Any other closing
                    // method starts it normally.
                    if (destination.playbackState.sleepDetails.bottomSheetClosingMethod == BottomSheetClosingMethod.PlayerRestart) {
                        playerModeManager.restartPlayer(destination.playbackState, this)
                    } else {
                        playerModeManager.startPlayer(destination.playbackState, this)
                    }
                    // The sleep timer picked while no session played (pending) runs for this one, once: it is taken and reset.
                    getPendingSleepTimerOptionAndResetUseCase.buildMaybe(null).observeOn(AndroidSchedulers.mainThread()).subscribe({ pending ->
                        (pending as? SleepTimer)?.let { sleepTimerManager.setOption(sleepTimerOptionDomainMapper.map(it), destination.playbackState) }
                    }, { timber.log.Timber.e(it) })
                }
            }
            is PackLoaded -> {
                this.activity?.apply {
                    // If the tab bar is not on top, the stack is left unchanged, so a pack load
                    // while another screen is showing does not open the player.
                    hostFragment(R.id.nav_host_main_fragment, this).navigateIfCurrentDestination(
                        R.id.tabBarFragment,
                        ActionOnlyNavDirections(R.id.action_tabBarFragment_to_playerFragment),
                    )
                }
            }
            is TimerPlayer -> {
                this.activity?.apply {
                    hostFragment(R.id.nav_host_main_fragment, this).navigateIfCurrentDestination(
                        R.id.tabBarFragment,
                        ActionOnlyNavDirections(R.id.action_tabBarFragment_to_brilaNexFragment),
                    )
                }
            }
            is ReadyFlowCollector -> {
                this.activity?.apply {
                    // A global action sent through navigateSafely, so unlike the two branches
                    // above, no origin check is made.
                    hostFragment(R.id.nav_host_main_fragment, this).navigateSafely(
                        ActionOnlyNavDirections(R.id.action_global_to_playerSettingsFragment)
                    )
                }
            }
            is PlayerFragmentActive -> {
                this.activity?.apply {
                    val fragmentHost = hostFragment(R.id.nav_host_main_fragment, this)
                    val currentBackstackEntry = fragmentHost.currentBackStackEntry
                    // Keeps the top id only when it is the player or the timer player fragment.
                    // Any other destination, or an empty stack, gives null and nothing is popped.
                    val playerDestination = currentBackstackEntry?.destination?.id
                        ?.takeIf { it == R.id.playerFragment || it == R.id.brilaNexFragment }

                    if (playerDestination != null) {
                        // Popping is limited to the player (or timer player) destination, so
                        // nothing else on the back stack is removed.
                        fragmentHost.popBackStackIfDestination(playerDestination)
                    }
                }
            }
        }
    }

    /**
     * Replaces any earlier activity reference.
     */
    override fun attachActivity(activity: MainActivity) {
        this.activity = activity
    }
}
