/*
 * Renders LogoutAlertScreen in a ComposeView from a plain fragment. The screen is called with no
 * arguments, so nothing from this fragment is passed into the composition.
 */
package org.quasania.presentationFeatures.logoutalert

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment

class LogoutAlertFragment : Fragment(),
    c9.a_2 {

    val viewModelDelegate = a.a_2.o(this)

    override fun c(): u9.a_2 = viewModelDelegate.value

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Disposes the composition when viewLifecycleOwner is destroyed, matching the view's
            // life rather than the fragment's.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner)
            )
            setContent {
                LogoutAlertScreen()
            }
        }
    }
}
