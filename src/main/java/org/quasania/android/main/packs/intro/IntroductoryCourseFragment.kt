/*
 * Shows the introductory course as a Compose screen built from the IntroductoryCourseParams stored
 * under "PARAMS" in the fragment's arguments. scope reads the screen component from a Lazy, and
 * the view model is made on first use. The content receives this fragment and the params, so it
 * reaches viewModel and scope through the fragment.
 */
package org.quasania.android.main.packs.intro

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import org.quasania.presentationFeatures.base.PersistConstructorArgumentFragment
import D7.MviScreen
import U7.ScreenComponent
import Vf.FragmentLambdaFactory
import bf.LegacyViewModelFactory
import cg.IntroductoryCourseParams
import cg.IntroductoryCourseContent
import y7.composeOwnerLazy

@StabilityInferred(parameters = 0)
class IntroductoryCourseFragment : PersistConstructorArgumentFragment<IntroductoryCourseParams>(), MviScreen {

    val componentHolder: Lazy<ScreenComponent> = composeOwnerLazy()

    /**
     * NONE mode skips locking, so the first read must come from a single thread, normally the main
     * thread.
     */
    val viewModel by lazy(
        LazyThreadSafetyMode.NONE,
        LegacyViewModelFactory(this, FragmentLambdaFactory(this, 18), 2)
    )

    override val scope: ScreenComponent
        get() = componentHolder.value

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A missing bundle, a missing key or a value of another type all return a null view, so
        // the fragment shows nothing.
        val args = arguments?.get("PARAMS") as? IntroductoryCourseParams ?: return null
        return ComposeView(requireContext()).apply {
            // The composition is disposed when the view lifecycle is destroyed, even while the
            // fragment itself lives on.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnLifecycleDestroyed(
                    viewLifecycleOwner
                )
            )
            setContent {
                IntroductoryCourseContent(this@IntroductoryCourseFragment, args)
            }
        }
    }

}
