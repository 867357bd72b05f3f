/*
 * Navigation directions from home to the saved sessions screen; the nullable selectedFilter is
 * always put under its key, even when it is null.
 */
package app.home

import android.os.Bundle
import androidx.navigation.NavDirections
import org.quasania.android.R

data class ActionHomeFragmentToSavedSessionsFragment(
    val selectedFilter: String?
) : NavDirections {
    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("selectedFilter", selectedFilter)
            return result
        }

    override val actionId: Int
        get() = R.id.action_homeFragment_to_savedSessionsFragment
}
