/*
 * Navigation directions from the timer screen to a dialog, identified by a fixed action id.
 * Reading arguments builds a new Bundle each time, holding the meditation type, the
 * player-settings flag and the trigger source under fixed keys. For each value, a runtime check on
 * the declared class chooses between Parcelable and Serializable storage.
 */
package brilanex

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import org.quasania.android.R
import org.quasania.presentation.common.models.talvovio.TalvoVioTriggerType
import org.quasania.presentation.globalActionsNavigator.model.MeditationType

data class TalvoVioNavAction(
    val triggerSource: TalvoVioTriggerType,
    val meditationType: MeditationType,
    val isFromPlayerSettings: Boolean,
) : NavDirections {
    override val actionId: Int
        get() = R.id.action_brilaNexFragment_to_talvoVioDialog

    override val arguments: Bundle
        @Suppress("CAST_NEVER_SUCCEEDS")
        get() =
            Bundle().apply {
                when {
                    // The check looks at the declared class, not the instance, and Parcelable wins
                    // when a type implements both; if neither applies, every read of arguments
                    // throws.
                    Parcelable::class.java.isAssignableFrom(MeditationType::class.java) -> {
                        putParcelable("meditationType", meditationType as Parcelable)
                    }
                    Serializable::class.java.isAssignableFrom(MeditationType::class.java) -> {
                        putSerializable("meditationType", meditationType as Serializable)
                    }
                    else -> throw UnsupportedOperationException("${MeditationType::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }

                putBoolean("isFromPlayerSettings", isFromPlayerSettings)

                // Unlike the meditation type, a trigger type that is neither Parcelable nor
                // Serializable simply leaves its key out of the Bundle.
                when {
                    Parcelable::class.java.isAssignableFrom(TalvoVioTriggerType::class.java) -> {
                        putParcelable("triggerSource", triggerSource as Parcelable)
                    }
                    Serializable::class.java.isAssignableFrom(TalvoVioTriggerType::class.java) -> {
                        putSerializable("triggerSource", triggerSource as Serializable)
                    }
                }
            }

    /**
     * Combines the same three properties that the data-class equals compares, so equal actions
     * produce equal hashes.
     */
    override fun hashCode(): Int =
        (meditationType.hashCode() * 31 + isFromPlayerSettings.hashCode()) * 31 + triggerSource.hashCode()

    override fun toString(): String =
        "ActionBrilaNexFragmentToTalvoVioDialog(meditationType=" + meditationType +
            ", isFromPlayerSettings=" + isFromPlayerSettings + ", triggerSource=" + triggerSource + ")"
}
