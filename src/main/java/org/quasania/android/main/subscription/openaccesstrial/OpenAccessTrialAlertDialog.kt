/*
 * Shows an alert about the open access trial that the user cannot cancel. Its subtitle depends on
 * the option passed in the dialog_content argument. Each view creation replaces the view model's
 * stored subscription with a new one to the use case, then renders viewState emissions. The link
 * text names the device's subscription level, and the try next time button forwards its tap to the
 * view model.
 */
package org.quasania.android.main.subscription.openaccesstrial

import P5.c
import S5.d_2
import U5.P_2
import android.graphics.Paint
import android.os.Bundle
import android.view.View
import androidx.lifecycle.distinctUntilChanged
import bindings.OpenAccessTrialAlertBinding
import holders.ActionHolder
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.quasania.android.R
import org.quasania.presentationFeatures.base.PersistConstructorArgumentDialog
import schedulers.SchedulerConfig
import trialalert.AlertBindingInflater
import trialalert.OpenAccessTrialAction
import trialalert.OpenAccessTrialBinding
import trialalert.OpenAccessTrialViewModel

class OpenAccessTrialAlertDialog :
    PersistConstructorArgumentDialog<OpenAccessTrialAlertBinding, OpenAccessTrialBinding>(AlertBindingInflater) {

    private val viewModel: OpenAccessTrialViewModel by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With isCancelable set to false, back presses and touches outside the dialog do not close
        // the alert.
        isCancelable = false

        // The as? cast yields null when the argument is absent or of another type. In that case,
        // as for options other than OPEN_ACCESS and RESET_OPT_IN, the subtitle keeps its layout
        // text.
        val content = arguments?.get("dialog_content") as? OpenAccessTrialBinding
        if (content != null) {
            action {
                when (content.selectedOption) {
                    SelectedOption.OPEN_ACCESS -> {
                        binding.subtitleTextView.text =
                            getString(R.string.open_access_trial_alert_subtitle_open_access_text)
                    }

                    SelectedOption.RESET_OPT_IN -> {
                        binding.subtitleTextView.text =
                            getString(R.string.open_access_trial_alert_subtitle_get_appropriate_text)
                    }

                    else -> {}
                }
            }
        }

        // Drop the previous subscription before subscribing again
        viewModel.disposable?.let { c.b(it) }
        // Unlike the quote modal, this runs on every view creation, so a recreated view starts a
        // new load and stores the new object in viewModel.disposable.
        val single = P_2(viewModel.useCase.execute(null), SchedulerConfig(11, false), 0).p()
        val observer = d_2(
            ActionHolder(OpenAccessTrialAction(viewModel, 0), 6),
            ActionHolder(OpenAccessTrialAction(viewModel, 1), 7),
            1
        )
        single.h(observer)
        viewModel.disposable = observer

        viewModel.viewState.distinctUntilChanged().observe(viewLifecycleOwner) {
            onViewState(it)
        }
    }

    private fun onViewState(viewState: ViewState) {
        // The listener is set on each emission; setOnClickListener replaces the previous one, so a
        // tap calls onTryNextTimeClick once.
        binding.tryNextTimeButton.setOnClickListener {
            viewModel.onTryNextTimeClick()
        }

        when (viewState) {
            is ViewState.State -> {
                val subscriptionLabel =
                    if (viewState.deviceSubscriptionAccessState.subscriptionState is Active) {
                        getString(R.string.home_premium)
                    } else {
                        getString(R.string.subscription_access_free)
                    }

                // Assigning the flags replaces any others the view had, leaving exactly underline
                // and anti-aliasing.
                binding.tryAgainLaterTextView.paintFlags =
                    Paint.UNDERLINE_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
                binding.tryAgainLaterTextView.text = getString(
                    R.string.open_access_trial_subscription_alert_open_access_text_param,
                    subscriptionLabel
                )
            }

            is ViewState.Action -> {
                when (viewState.action) {
                    ViewAction.AlertHandler -> {

                    }
                }
            }

            is ViewState.Initial -> {}
            ViewState.Loading -> {}
        }
    }
}
