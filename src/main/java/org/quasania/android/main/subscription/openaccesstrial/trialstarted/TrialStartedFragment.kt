/*
 * Shows a dialog the user cannot cancel, announcing that a trial has started. Its title,
 * animation, feature list and confirm button appear one after another. Each view creation replaces
 * the view model's stored subscription with a new chain built from the use case, the view model
 * callbacks and the fragment's context. The resulting State emissions fill the list with three
 * feature items, and the OK button forwards its tap to the view model.
 */
package org.quasania.android.main.subscription.openaccesstrial.trialstarted

import U5.x_2
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.distinctUntilChanged
import b6.f
import bindings.TrialStartedBinding
import contexts.ContextFunction
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.quasania.android.R
import org.quasania.presentation.features.base.BaseDialogFragment
import trialstart.KeyListener
import trialstart.ResultWrapper
import trialstart.TrialStartedInflater
import trialstart.TrialStartedViewModel
import trialstart.ViewModelCallback

class TrialStartedFragment : BaseDialogFragment<TrialStartedBinding>(TrialStartedInflater) {
    private val viewModel: TrialStartedViewModel by viewModel()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // This is set before super.onCreateDialog and again in onCreateView. With it false, back
        // presses and touches outside do not close the dialog, and key events on the dialog go to
        // the KeyListener attached below.
        isCancelable = false

        val dialog = super.onCreateDialog(savedInstanceState)

        dialog.setOnKeyListener(KeyListener())

        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        isCancelable = false

        // The transparent window background lets the layout's own background show without the
        // default dialog frame. The dialog exists here because DialogFragment creates it before
        // calling onCreateView.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // windowAnimations takes a style resource id that sets the enter and exit animations of
        // the dialog window.
        dialog?.window?.attributes?.windowAnimations = 2132017622

        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        action {
            // The delays step by 400 from 0 to 1200, so the title appears first, then the
            // animation, then the list, and last the button.
            setVisibilityAnimation(
                listOf(
                    Pair(binding.titleTextView, 0L),
                    Pair(binding.lottieAnimationView, 400L),
                    Pair(binding.showCaseRecyclerView, 800L),
                    Pair(binding.okGetItButton, 1200L)
                )
            )
        }

        // The context is read once here and passed into the chain, so the chain uses the context
        // current at this view creation.
        val context = requireContext()
        // Drop the previous subscription before subscribing again
        viewModel.disposable?.let { (it as M5.c).dispose() }
        // The stored object is cast to M5.c for disposal, so viewModel.disposable must hold an
        // M5.c or the cast throws ClassCastException. A null value, as on the first run, skips
        // disposal.
        val single = viewModel.useCase.execute(null).A(ResultWrapper(ViewModelCallback(viewModel, 1), 0))
        val observed = x_2(single, ResultWrapper(ContextFunction(context, 2), 1), 1).n()
        val observer = f(
            ResultWrapper(ViewModelCallback(viewModel, 2), 2),
            ResultWrapper(ViewModelCallback(viewModel, 3), 3)
        )
        observed.x(observer)
        // Storing the new object lets the next view creation dispose of it before starting over.
        viewModel.disposable = observer

        viewModel.viewState.distinctUntilChanged().observe(viewLifecycleOwner) {
            onViewState(it)
        }
    }

    private fun onViewState(viewState: ViewState) {
        // The listener is reassigned on every emission; the new one replaces the old, so each tap
        // calls onOkGetItClick once.
        binding.okGetItButton.setOnClickListener {
            viewModel.onOkGetItClick()
        }

        when (viewState) {
            is ViewState.State -> {
                val manifestationsDrawable = ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.ic_subscription_manifestations_24
                )

                val categoriesDrawable = ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.ic_subscription_categories_24
                )

                // A new adapter with the same three items (manifestations, categories,
                // soundscapes) is built for every State emission and replaces the previous adapter
                // on the RecyclerView.
                val showCaseAdapter = ShowCaseAdapter(
                    listOf(
                        ShowCaseAdapter.Item(
                            manifestationsDrawable,
                            getString(R.string.home_manifestations)
                        ),
                        ShowCaseAdapter.Item(
                            categoriesDrawable,
                            getString(R.string.categories_manifestations_title)
                        ),
                        ShowCaseAdapter.Item(
                            ContextCompat.getDrawable(
                                requireContext(),
                                R.drawable.ic_subscription_soundscapes_24
                            ),
                            getString(R.string.favorite_soundscapes)
                        ),
                    )
                )

                binding.showCaseRecyclerView.adapter = showCaseAdapter
            }

            is ViewState.Initial -> {}
            // Initial and Loading change nothing on screen.
            ViewState.Loading -> {}
        }
    }

    /**
     * This returns a fixed style resource id; super.onCreateDialog reads getTheme to style the
     * dialog it builds.
     */
    override fun getTheme() = 2132017613
}
