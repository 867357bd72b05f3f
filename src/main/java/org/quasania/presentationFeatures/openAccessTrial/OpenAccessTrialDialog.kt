/*
 * Shows a dialog whose content is the Compose screen OpenAccessTrialContent, given the shared
 * ScreenViewModel and the isPremiumEnrolmentFeatureEnabled flag read from this destination's
 * navigation arguments.
 */
package org.quasania.presentationFeatures.openAccessTrial

import openaccesstrialui.OpenAccessTrialArgs
import openaccesstrialui.OpenAccessTrialContent
import fragmenthelper.FragmentViewModelHelper
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.DialogFragment
import androidx.navigation.navArgs
import viewmodelholder.ViewModelHolder
import screenviewmodel.ScreenViewModel

class OpenAccessTrialDialog : DialogFragment(), ViewModelHolder {

    override val viewModel: ScreenViewModel by FragmentViewModelHelper.lazyViewModel(this)

    /**
     * The fragment's arguments Bundle is parsed on first read and cached after that; the first
     * read happens inside composition. A missing Bundle makes that read throw.
     */
    private val args: OpenAccessTrialArgs by navArgs()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, bundle: Bundle?): View = ComposeView(requireContext()).apply {
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
        setContent {
            OpenAccessTrialContent(
                viewModel, args.isPremiumEnrolmentFeatureEnabled
            )
        }
    }

}
