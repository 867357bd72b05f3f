/*
 * Wraps FitnessSettingsScreen in a fragment: onCreateView creates a ComposeView and sets the
 * screen as its content, with the fragment passed in.
 */
package org.quasania.presentationFeatures.fitnessSettings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment

class FitnessSettingsFragment : Fragment(), c9.a_2 {

    val viewModelDelegate = a.a_2.o(this)

    override fun c(): u9.a_2 = viewModelDelegate.value

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // requireContext() throws IllegalStateException when the fragment has no context, but
        // onCreateView only runs while the fragment is attached.
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner)
            )
            setContent {
                FitnessSettingsScreen(fragment = this@FitnessSettingsFragment)
            }
        }
    }
}
