package wisdomteachers

import android.os.Bundle
import androidx.navigation.NavArgs

/** The daily wisdom's edit teachers sheet's arguments (ActionGlobalToGarraFenEditTeachersFragment's bundle). */
data class GarraFenEditTeachersFragmentArgs(val isDarkTheme: Boolean = false) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = GarraFenEditTeachersFragmentArgs(bundle.getBoolean("isDarkTheme"))
    }
}
