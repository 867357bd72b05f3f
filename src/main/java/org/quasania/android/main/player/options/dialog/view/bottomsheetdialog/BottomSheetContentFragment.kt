/*
 * Builds the fragment's whole view as a ComposeView that renders RememberBottomSheetView. It
 * passes in the navigation arguments, this fragment's NavController and a weak reference to the
 * hosting MainActivity.
 */
package org.quasania.android.main.player.options.dialog.view.bottomsheetdialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.runtime.internal.StabilityInferred
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import app.navigation4.BottomSheetContentFragmentArgs

import java.lang.ref.WeakReference

import org.quasania.android.activity.MainActivity
import org.quasania.presentation.features.base.InputTextDialogFragment

@StabilityInferred(parameters = 0)
class BottomSheetContentFragment : InputTextDialogFragment() {
    private val navArgs by navArgs<BottomSheetContentFragmentArgs>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The host must be a MainActivity, because this cast throws if the fragment is attached to
        // another activity or to none.
        val mainActivity = activity as MainActivity

        // reference
        val weakActivity = WeakReference(mainActivity)

        // controller
        val navController = findNavController()

        // root
        return ComposeView(requireContext()).apply {
            // The composition is disposed only when the view lifecycle is destroyed, so it
            // survives the view being briefly detached from its window.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
            setContent {
                // The NavController and activity reference are captured once per view creation.
                RememberBottomSheetView(
                    navArgs = navArgs,
                    navController = navController,
                    weakActivity = weakActivity,
                )
            }
        }
    }
}
