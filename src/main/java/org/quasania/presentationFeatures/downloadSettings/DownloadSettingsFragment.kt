/*
 * Shows the download settings screen, written in Compose, inside a fragment: onCreateView returns
 * a ComposeView and hands the fragment itself to DownloadSettingsScreen.
 */
package org.quasania.presentationFeatures.downloadSettings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment

class DownloadSettingsFragment : Fragment(),
    c9.a_2 {

    val viewModelDelegate = a.a_2.o(this)

    override fun c(): u9.a_2 = viewModelDelegate.value

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // This is tied to viewLifecycleOwner, so the composition is disposed when the
            // fragment's view is destroyed, not only when the fragment itself is.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner)
            )
            setContent {
                DownloadSettingsScreen(fragment = this@DownloadSettingsFragment)
            }
        }
    }
}
