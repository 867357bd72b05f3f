/*
 * Hosts the pack details Compose UI inside a fragment. onCreateView builds a ComposeView, ties its
 * composition to the view lifecycle, reads the parameters kept by the
 * PersistConstructorArgumentFragment base, and renders PackDetailsContent with the Koin view model
 * and those parameters. The screen component required by MviScreen comes from screenComponentOf.
 */
package org.quasania.android.main.packs.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import mvi.MviScreen
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.quasania.presentationFeatures.base.PersistConstructorArgumentFragment
import packdetails.PackDetailsContent
import packdetails.PackDetailsParams
import screen.ScreenComponent
import screenscope.screenComponentOf

class PackDetailsFragment :
    PersistConstructorArgumentFragment<PackDetailsParams>(),
    MviScreen {
    override val screenComponent: ScreenComponent by screenComponentOf()

    private val viewModel: PackDetailsViewModel by viewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val composeView: ComposeView =
            ComposeView(requireContext()).apply {
                // Disposes the composition when the fragment's view lifecycle is destroyed, so the
                // composition lives exactly as long as this view.
                setViewCompositionStrategy(
                    ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner),
                )

                // Read once per view creation, outside setContent, so every recomposition uses the
                // same parameter value.
                val params = constructorParams()

                setContent {
                    PackDetailsContent(
                        viewModel,
                        params,
                    )
                }
            }

        return composeView
    }
}
