/*
 * Responds to a view's layout change according to index. Index 0 throws NullPointerException, and
 * any other index runs once, then matches the enabled state of the fragment's a_2 to the view's
 * PreferenceState.
 */
package app.ui.layout

import android.view.View
import androidx.preference.PreferenceHeaderFragmentCompat
import app.window.PreferenceState

class LayoutChangeListener(
    val index: Int,
    val receiver: Any
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        when (index) {
            0 -> throw NullPointerException()

            else -> {
                // Removing the listener first makes this a one-shot update. If a_2 is null, the !!
                // below throws.
                view.removeOnLayoutChangeListener(this)
                val fragment = receiver as PreferenceHeaderFragmentCompat
                // The callback is enabled only while the pane can slide and is open.
                fragment.a_2!!.run {
                    isEnabled = (fragment.requireView() as PreferenceState).canSlide &&
                        (fragment.requireView() as PreferenceState).isOpen()
                }
            }
        }
    }
}
