package player.state2

import android.os.Bundle
import androidx.navigation.NavDirections
import org.quasania.android.R
import org.quasania.presentation.common.models.talvovio.TalvoVioTriggerType
import org.quasania.presentation.globalActionsNavigator.model.MeditationType

/**
 * Navigation action from the player to the meditation settings dialog, with the same three
 * arguments as the tab bar's and the timer player's actions.
 */
data class PlayerFragmentToTalvoVioAction(
    val triggerSource: TalvoVioTriggerType,
    val meditationType: MeditationType,
    val isFromPlayerSettings: Boolean,
) : NavDirections {
    override val actionId: Int
        get() = R.id.action_playerFragment_to_talvoVioDialog

    override val arguments: Bundle
        get() = Bundle().apply {
            putParcelable("meditationType", meditationType)
            putBoolean("isFromPlayerSettings", isFromPlayerSettings)
            putSerializable("triggerSource", triggerSource)
        }
}
