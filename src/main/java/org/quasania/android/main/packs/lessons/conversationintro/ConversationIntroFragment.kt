/*
 * Shows the conversation intro screen for a course pack. When the view is created, it passes the
 * navigation arguments' course id and pack hash to the view model and then watches the view
 * model's state. While the state is Initial, a tap anywhere in the content root asks the view
 * model to start the conversation; Started changes nothing here. The close button goes through the
 * activity's back dispatcher, and the injected releaser gets the activity when the view is
 * destroyed.
 */
package org.quasania.android.main.packs.lessons.conversationintro

import android.os.Bundle
import android.view.View
import androidx.lifecycle.distinctUntilChanged
import androidx.navigation.fragment.navArgs
import databinding.ConversationIntroBinding
import hooks.ActivityReleaser
import intro.ConversationIntroFragmentArgs
import intro.ConversationIntroState
import intro.ConversationIntroViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.quasania.presentation.features.base.BaseFragment

class ConversationIntroFragment : BaseFragment<ConversationIntroBinding>(
    ConversationIntroBinding::inflate
) {

    private val navArgs: ConversationIntroFragmentArgs by navArgs()
    private val viewModel: ConversationIntroViewModel by viewModel()

    private val releaser: ActivityReleaser by inject()

    override fun onDestroyView() {
        // The releaser runs before the base class tears down the view.
        releaser.release(activity)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binding happens before the state is observed, so the view model already has the course
        // id and pack hash when the observer is attached.
        viewModel.bind(navArgs.courseId, navArgs.packHash)
        // distinctUntilChanged drops repeated equal states, so the same Initial state emitted
        // again does not reinstall the click listener.
        viewModel.state.distinctUntilChanged()
            .observe(
                viewLifecycleOwner,
                { state ->
                    when (state) {
                        // Only Initial installs this listener; the Started branch leaves any
                        // listener already set in place.
                        ConversationIntroState.Initial -> binding.contentRoot.setOnClickListener {
                            viewModel.startConversation()
                        }

                        is ConversationIntroState.Started -> Unit
                    }
                }
            )
        withBinding { binding ->
            binding.close.setOnClickListener {
                // Routing through the back dispatcher lets registered back callbacks handle the
                // close before the default back behaviour.
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
        }
    }
}
