/*
 * Shows a quote in a bottom sheet that opens fully expanded, with the cover image and background
 * chosen by the quote's type. On the first view creation it starts the view model's use case once
 * and stores the resulting object in viewModel.disposable, so later view creations reuse that work
 * instead of starting it again. States then arrive through viewModel.viewState, repeats are
 * filtered out, and onViewState draws them. A Dismiss action or a tap on the close icon closes the
 * sheet.
 */
package org.quasania.android.main.quote.modal

import U5.x_2
import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.distinctUntilChanged
import b6.f
import bindings.QuoteModalBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import dialogs.QuoteDialogTheme
import functions.ActionWrapper
import org.koin.android.ext.android.inject
import org.quasania.android.R
import org.quasania.presentation.features.base.BaseBottomSheetDialogFragment
import policies.RetryPolicy
import quote.QuoteModalInflater
import quote.QuoteModalViewModel
import quote.QuoteStateMapper
import com.google.android.material.R as MaterialR

class QuoteModalDialog : BaseBottomSheetDialogFragment<QuoteModalBinding>(QuoteModalInflater) {
    private val viewModel: QuoteModalViewModel by inject()
    /**
     * The sheet view is looked up on first use because it exists only after the dialog has been
     * created; onStart reads it after super.onStart has run. SYNCHRONIZED makes concurrent first
     * reads share one lookup.
     */
    private val initLazy by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        BottomSheetBehavior.from(requireDialog().findViewById<View>(MaterialR.id.design_bottom_sheet))
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return QuoteDialogTheme(requireContext(), theme, 1)
    }

    override fun onStart() {
        super.onStart()

        action {
            // Setting skipCollapsed together with STATE_EXPANDED makes the sheet open at full
            // height, and it does not stop at the collapsed peek height when dragged down.
            initLazy.skipCollapsed = true
            initLazy.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Subscribe only once per view model
        if (viewModel.disposable == null) {
            // The null check ties the load to the view model's lifetime: after a rotation, the new
            // view finds the stored object and only observes viewState again.
            val single = x_2(
                viewModel.useCase.execute(null),
                ActionWrapper(QuoteStateMapper(viewModel, 0), 8),
                1
            ).n()
            val observer = f(
                ActionWrapper(QuoteStateMapper(viewModel, 1), 9),
                RetryPolicy(7, false)
            )
            single.x(observer)
            viewModel.disposable = observer
        }

        // distinctUntilChanged drops a state equal to the last one delivered, so an equal State
        // does not rebind the same images and text.
        viewModel.viewState.distinctUntilChanged().observe(viewLifecycleOwner) {
            onViewState(it)
        }

        action {
            binding.closeImageView.setOnClickListener {
                dismiss()
            }
        }
    }

    private fun onViewState(viewState: ViewState) {
        when (viewState) {
            is ViewState.State -> {
                binding.quoteAuthorTextView.text = viewState.quote.title

                // Only GRATITUDE shows the gradient overlay. AFFIRMATIONS and
                // CHANGE_WITH_ATTENTION hide it, so a view that showed a GRATITUDE state is reset.
                // Each type pairs a cover drawable with its matching background gradient.
                when (viewState.quote.type) {
                    QuoteType.GRATITUDE -> {
                        binding.quoteCoverImageView.setImageResource(R.drawable.quote_gratitude)
                        binding.quoteGradientOverlayView.isVisible = true
                        binding.quoteLinearLayout.setBackgroundResource(R.drawable.quote_gratitude_gradient)
                    }

                    QuoteType.AFFIRMATIONS -> {
                        binding.quoteCoverImageView.setImageResource(R.drawable.quote_affirmations)
                        binding.quoteGradientOverlayView.isVisible = false
                        binding.quoteLinearLayout.setBackgroundResource(R.drawable.quote_affirmations_gradient)
                    }

                    QuoteType.CHANGE_WITH_ATTENTION -> {
                        binding.quoteCoverImageView.setImageResource(R.drawable.quote_change_with_attention)
                        binding.quoteGradientOverlayView.isVisible = false
                        binding.quoteLinearLayout.setBackgroundResource(R.drawable.quote_change_with_attention_gradient)
                    }
                }

                binding.quoteTextView.text = viewState.quote.description
            }

            is ViewState.Action -> {
                when (viewState.action) {
                    ViewAction.Dismiss -> {
                        dismiss()
                    }
                }
            }

            is ViewState.Initial -> {}
            // Initial and Loading leave the views untouched, so the layout's defaults stay until a
            // State arrives.
            ViewState.Loading -> {}
        }
    }
}
