/*
 * On each back-stack change, enables the fragment's back callback only while its child fragment
 * manager has no back-stack entries.
 */
package app.settings5

import androidx.fragment.app.FragmentManager
import androidx.preference.PreferenceHeaderFragmentCompat

class PreferenceHeaderBackStackListener(private val fragment: PreferenceHeaderFragmentCompat) :
    FragmentManager.OnBackStackChangedListener {
    override fun onBackStackChanged() {
        val childFragmentManager = fragment.childFragmentManager
        val hasAnyEntries = childFragmentManager.backStackEntryCount == 0
        // The !! throws if the callback is not set.
        fragment.onBackPressedCallback!!.isEnabled = hasAnyEntries
    }
}
