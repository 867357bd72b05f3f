/*
 * Routes Practice and SelfTimer session events to the TalvoVio screen and ignores every other
 * event. handleEvent turns the event into a MeditationType and passes it to openMeditation,
 * together with the trigger source and the player-settings flag. openMeditation looks at the
 * current destination of the main nav host, not the tab bar container, to choose one of three
 * directions: from the player, from brilaNexFragment, or from the tab bar. It passes that
 * direction with the matching destination id to navigateIfCurrentDestination. Nothing opens until
 * attachActivity has stored the activity.
 */
package app.navigation5

import app.course5.TalvoVioType
import app.globalactions.Practice
import app.globalactions.SelfTimer
import app.meditation.types.ZenmeTro
import app.meditation.types.ExtendedPractice
import app.meditation.types.IntroExperiment
import app.meditation.types.SelfTimerMeditation
import app.navigation7.TabBarToTalvoVioAction
import app.screen.ScreenController
import app.screen.SessionEvent
import app.util3.navigateIfCurrentDestination
import navhost.hostFragment
import org.quasania.android.R
import org.quasania.android.activity.MainActivity
import org.quasania.presentation.common.models.talvovio.TalvoVioTriggerType
import org.quasania.presentation.globalActionsNavigator.model.MeditationType
import player.state2.PlayerFragmentToTalvoVioAction
import brilanex.TalvoVioNavAction

class MeditationRouter : ScreenController {

    /**
     * Null until attachActivity runs; while it is null, openMeditation returns without navigating.
     */
    private var activity: MainActivity? = null

    override fun handleEvent(event: SessionEvent) {
        // The composite navigator hands every event to every router: events of other routers fall
        // to the else branch.
        when (event) {
            is Practice -> {
                // The when over the enum has no else branch, so adding a new
                // TalvoVioType will not compile until it is mapped here. The daily, the intro
                // course and the extended meditation open the settings of their practice kind.
                val meditationType = when (event.type) {
                    TalvoVioType.ZenmeTro, TalvoVioType.Daily -> ZenmeTro(event.courseId, event.source)
                    TalvoVioType.IntroExperiment, TalvoVioType.CaldeLix -> IntroExperiment(event.courseId, event.source)
                    TalvoVioType.ExtendedPractice, TalvoVioType.ExtendedMeditation -> ExtendedPractice(event.courseId, event.source)
                }
                // The trigger source and player-settings flag pass through unchanged; only the
                // course id and source are folded into the meditation type.
                openMeditation(
                    event.triggerSource,
                    meditationType,
                    event.isFromPlayerSettings
                )
            }
            is SelfTimer -> {
                // A self timer carries no course, so the SelfTimerMeditation object itself is
                // passed as the type.
                openMeditation(
                    event.triggerSource,
                    SelfTimerMeditation,
                    event.isFromPlayerSettings
                )
            }
            // Other meditation destinations are not opened from here.
            else -> {}
        }
    }

    override fun attachActivity(activity: MainActivity) {
        this.activity = activity
    }

    fun openMeditation(
        triggerSource: TalvoVioTriggerType,
        meditationType: MeditationType,
        isFromPlayerSettings: Boolean
    ) {
        val activity = activity ?: return
        val navController = hostFragment(R.id.nav_host_main_fragment, activity)
        // This may be null, which falls to the tab bar case in both whens below.
        val currentDestinationId = navController.currentDestination?.id

        val navDirection =  when (currentDestinationId) {
            R.id.playerFragment -> {
                PlayerFragmentToTalvoVioAction(
                    triggerSource,
                    meditationType,
                    isFromPlayerSettings
                )
            }
            R.id.brilaNexFragment -> {
                TalvoVioNavAction(
                    triggerSource,
                    meditationType,
                    isFromPlayerSettings
                )
            }
            else -> {
                TabBarToTalvoVioAction(
                    triggerSource,
                    meditationType,
                    isFromPlayerSettings
                )
            }
        }
        // The id passed with the direction mirrors the branch above. For example, on
        // playerFragment the player action goes with R.id.playerFragment. Any other screen,
        // including a null destination, gets TabBarToTalvoVioAction with R.id.tabBarFragment.
        val destinationId = when (currentDestinationId) {
            R.id.playerFragment -> R.id.playerFragment
            R.id.brilaNexFragment -> R.id.brilaNexFragment
            else -> R.id.tabBarFragment
        }
        navController.navigateIfCurrentDestination(destinationId, navDirection)
    }
}
