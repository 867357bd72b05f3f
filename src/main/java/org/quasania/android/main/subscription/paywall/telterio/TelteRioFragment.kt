/*
 * Presents the standard paywall as a bottom sheet. BecomeSubscriberViewModel is started with the
 * checkout source from the navigation arguments, subscription content is requested each time the
 * sheet starts, and any success, error or timeout status closes it.
 */
package org.quasania.android.main.subscription.paywall.telterio

import android.os.Bundle
import android.view.View
import androidx.lifecycle.distinctUntilChanged
import androidx.navigation.fragment.navArgs
import databinding.BecomeSubscriberViewBinding
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.quasania.presentation.features.base.BaseBottomSheetDialogFragment
import paywall.BecomeSubscriberArgs
import paywall.BecomeSubscriberViewModel
import tracking.SessionTracker

class TelteRioFragment : BaseBottomSheetDialogFragment<BecomeSubscriberViewBinding>(
  BecomeSubscriberViewBinding::inflate) {

  private val navArgs: BecomeSubscriberArgs by navArgs()
  private val analyticsTracker: SessionTracker by inject()
  val viewModel: BecomeSubscriberViewModel by viewModel()

  override fun onPause() {
    super.onPause()
    analyticsTracker.endSession(activity)
  }

  override fun onStart() {
    super.onStart()

    // Because this runs in onStart, returning from the background requests the content again;
    // reloadProducts is passed as false here.
    runWhenReady {
      viewModel.loadSubscriptionContent(overridedIsSubscribed = navArgs.onlySubscriberView,
        reloadProducts = false, flowName = navArgs.checkoutSource)
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // Sets the checkout source and subscribes to loading state, content and products.
    viewModel.start(navArgs.checkoutSource)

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
