/*
 * Hosts MessagesScreen in a fragment by returning a ComposeView from onCreateView and passing the
 * fragment to the screen.
 */
package org.quasania.presentationFeatures.messages

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment

class MessagesFragment : Fragment(),
    c9.a_2
{

    val viewModelDelegate = a.a_2.o(this)

    override fun c(): u9.a_2 = viewModelDelegate.value

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // A new ComposeView is created on each onCreateView and disposed with the view
            // lifecycle, so coming back from the back stack builds a fresh composition.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner)
            )
            setContent {
                MessagesScreen(fragment = this@MessagesFragment)
            }
        }
    }
}
