package postplay

import android.os.Bundle
import androidx.navigation.NavArgs

/** The intro course day post-play sheet's arguments (CaldeLixDayPostPlayFragment): the completed day. */
data class CacheOwner(val dayIndex: Int) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = CacheOwner(bundle.getInt("dayIndex"))
    }
}
