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

import bindings.fragmentBindingLazy

import bottomsheet.BottomSheetContentFragmentArgs

import input.FragmentBinding

import java.lang.ref.WeakReference

import org.quasania.android.activity.MainActivity
import org.quasania.presentation.features.base.InputTextDialogFragment

import producers.FragmentValueProducer

import viewmodels.ViewModelProducer

@StabilityInferred(parameters = 0)
class BottomSheetContentFragment : InputTextDialogFragment() {
    private val viewModel: Lazy<FragmentBinding> = fragmentBindingLazy(this)
    private val navArgs by navArgs<BottomSheetContentFragmentArgs>()

    // view model resolved with this fragment as its owner
    private val sheetViewModel = lazy(LazyThreadSafetyMode.NONE, ViewModelProducer(this, FragmentValueProducer(this, 13), 18))

    override fun fragmentBinding(): FragmentBinding {
        return viewModel.value
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Throws if the fragment is hosted by any activity other than MainActivity, or by none.
        val mainActivity = activity as MainActivity

        // reference
        val weakActivity = WeakReference(mainActivity)

        // controller
        val navController = findNavController()

        // root
        return ComposeView(requireContext()).apply {
            // Disposes the composition with the view lifecycle rather than the fragment's,
            // matching the recreated view on each onCreateView.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
            setContent {
                RememberBottomSheetView(
                    navArgs = navArgs,
                    navController = navController,
                    weakActivity = weakActivity,
                    sheetViewModel = sheetViewModel.value
                )
            }
        }
    }
}
