/*
 * Shows conversation details as a Compose screen reached by navigation, with its arguments read
 * through navArgs. scope reads the screen component from a Lazy, and the view model is made on
 * first use without locking. The content receives only this fragment, so it reaches args,
 * viewModel and scope through it.
 */
package org.quasania.android.main.packs.lessons.conversationdetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import D7.MviScreen
import U7.ScreenComponent
import Vf.FragmentLambdaFactory
import bf.LegacyViewModelFactory
import y7.composeOwnerLazy
import fg.ConversationDetailsArgs
import fg.ConversationDetailsContent

@StabilityInferred(parameters = 0)
class ConversationDetailsFragment : Fragment(), MviScreen {

    val componentHolder: Lazy<ScreenComponent> = composeOwnerLazy()

    val viewModel by lazy(
        LazyThreadSafetyMode.NONE,
        LegacyViewModelFactory(this, FragmentLambdaFactory(this, 26), 7)
    )

    /**
     * navArgs reads the arguments on first access and throws if the fragment has none.
     */
    val args: ConversationDetailsArgs by navArgs<ConversationDetailsArgs>()

    override val scope: ScreenComponent
        get() = componentHolder.value

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = ComposeView(requireContext()).apply {
        // Tying disposal to the view lifecycle lets the composition go away with the view while
        // the fragment stays on the back stack.
        setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnLifecycleDestroyed(
                viewLifecycleOwner
            )
        )
        setContent {
            ConversationDetailsContent(this@ConversationDetailsFragment)
        }
    }
}
