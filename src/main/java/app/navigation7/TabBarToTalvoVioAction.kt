/*
 * Navigation action from the tab bar to the TalvoVio dialog; each read of arguments packs
 * isFromPlayerSettings, meditationType and triggerSource into a fresh Bundle. Equality still comes
 * from the data class and covers all three properties. hashCode and toString are written out to
 * follow a fixed order.
 */
package app.navigation7

import android.os.Bundle
import android.os.Parcelable
import app.navigation9.BundleProvider
import java.io.Serializable
import org.quasania.android.R
import org.quasania.presentation.common.models.talvovio.TalvoVioTriggerType
import org.quasania.presentation.globalActionsNavigator.model.MeditationType

data class TabBarToTalvoVioAction(
    val triggerSource: TalvoVioTriggerType,
    val meditationType: MeditationType,
    val isFromPlayerSettings: Boolean
) : BundleProvider {

    override fun getPosition(): Int = R.id.action_tabBarFragment_to_talvoVioDialog

    override val arguments: Bundle get() {
        val bundle = Bundle()
        bundle.putBoolean("isFromPlayerSettings", isFromPlayerSettings)
        // Parcelable is preferred; an enum that is not Parcelable is stored as Serializable, and a
        // type that is neither throws.
        if (Parcelable::class.java.isAssignableFrom(MeditationType::class.java)) {
            bundle.putParcelable("meditationType", meditationType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(MeditationType::class.java)) {
            bundle.putSerializable("meditationType", meditationType as Serializable)
        } else {
            throw UnsupportedOperationException(
                MeditationType::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        // Unlike meditationType, a trigger type that is neither Parcelable nor Serializable is
        // left out of the Bundle with no exception, so code reading the Bundle must allow the key
        // to be missing.
        if (Parcelable::class.java.isAssignableFrom(TalvoVioTriggerType::class.java)) {
            bundle.putParcelable("triggerSource", triggerSource as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TalvoVioTriggerType::class.java)) {
            bundle.putSerializable("triggerSource", triggerSource as Serializable)
        }
        return bundle
    }

    // Hashed and printed in the order isFromPlayerSettings, meditationType, triggerSource.
    override fun hashCode(): Int {
        // Boolean hashes are 1231 for true and 1237 for false. With true, the second step gives
        // 1231 * 31 = 38161 plus meditationType's hash, which is then multiplied by 31 again
        // before triggerSource's hash is added. The same three properties drive equals, so equal
        // actions hash equally.
        var result = isFromPlayerSettings.hashCode()
        result = result * 31 + meditationType.hashCode()
        return result * 31 + triggerSource.hashCode()
    }

    override fun toString() =
        "ActionTabBarFragmentToTalvoVioDialog(isFromPlayerSettings=$isFromPlayerSettings, " +
            "meditationType=$meditationType, triggerSource=$triggerSource)"
}
