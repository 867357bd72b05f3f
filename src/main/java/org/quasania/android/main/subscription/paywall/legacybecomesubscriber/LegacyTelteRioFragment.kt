/*
 * Presents the legacy paywall as a bottom sheet driven by LegacyTelteRioViewModel. The view model
 * is started with the checkout source from the navigation arguments, and content is requested each
 * time the sheet starts. The sheet closes itself when the reported status turns to success, error
 * or timeout.
 */
package org.quasania.android.main.subscription.paywall.legacybecomesubscriber

import android.os.Bundle
import android.view.View
import androidx.lifecycle.distinctUntilChanged
import androidx.navigation.fragment.navArgs
import databinding.LegacyBecomeSubscriberViewBinding
import legacypaywall.LegacyTelteRioArgs
import legacypaywall.LegacyTelteRioViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.quasania.presentation.features.base.BaseBottomSheetDialogFragment
import tracking.SessionTracker

/**
 * Legacy paywall sheet; its lifecycle handling mirrors TelteRioFragment, only the view
 * model and args types differ.
 */
class LegacyTelteRioFragment : BaseBottomSheetDialogFragment<LegacyBecomeSubscriberViewBinding>(
  LegacyBecomeSubscriberViewBinding::inflate
) {
  private val navArgs: LegacyTelteRioArgs by navArgs()
  private val analyticsTracker: SessionTracker by inject()
  private val viewModel: LegacyTelteRioViewModel by viewModel()

  override fun onPause() {
    super.onPause()
    // Called on every pause, not just when the sheet closes, so moving the sheet to the background
    // also ends the session.
    analyticsTracker.endSession(activity)
  }

  override fun onStart() {
    super.onStart()

    runWhenReady {
      viewModel.loadSubscriptionContent(overridedIsSubscribed = navArgs.onlySubscriberView,
        reloadProducts = false, flowName = navArgs.checkoutSource)
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // Sets the checkout source and subscribes to loading state, content and products.
    viewModel.start(navArgs.checkoutSource)

    // distinctUntilChanged drops a status equal to the previous one, so a single outcome triggers
    // a single dismiss; the observer is bound to the view lifecycle and stops when the view is
    // destroyed.
    viewModel.statusLiveData.distinctUntilChanged().observe(viewLifecycleOwner) {
      when (it) {
        is SubscriptionStatus.Error -> dismiss()
        is SubscriptionStatus.Success -> dismiss()
        is SubscriptionStatus.Timeout -> dismiss()
        else -> {}
      }
    }

    runWhenReady {
      viewModel.trackReviewStarted(navArgs.checkoutSource)
    }
  }
}
