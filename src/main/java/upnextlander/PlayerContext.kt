package upnextlander

import android.os.Bundle
import androidx.navigation.NavArgs
import org.quasania.presentation.analytics.Home

/**
 * The up next lander's arguments, as action_global_upNextDetailsFragment carries them (the title
 * shown over the list and the home container it was opened from).
 */
data class PlayerContext(val title: String, val source: Home) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PlayerContext {
            bundle.classLoader = PlayerContext::class.java.classLoader
            val title = requireNotNull(bundle.getString("title")) { "Required argument \"title\" is missing and does not have an android:defaultValue" }
            val source = requireNotNull(bundle.get("source") as Home?) { "Required argument \"source\" is missing and does not have an android:defaultValue" }
            return PlayerContext(title, source)
        }
    }
}
