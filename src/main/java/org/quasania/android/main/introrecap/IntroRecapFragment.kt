/*
 * Starts the recap view model with the navigation argument's feed theme and turns each analytics
 * action it emits into UI. An overlay action opens a dialog, and a plain action is logged as an
 * analytics event. Back presses are swallowed for as long as the view exists.
 */
package org.quasania.android.main.introrecap

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.navArgs
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.quasania.presentation.features.base.BaseFragment

class IntroRecapFragment :
  BaseFragment<IntroRecapBinding>(IntroRecapBinding::inflate) {

  private val viewModel: IntroRecapViewModel by viewModel()
  private val args: IntroRecapFragmentArgs by navArgs()

  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?,
  ) {
    super.onViewCreated(view, savedInstanceState)
    viewModel.start(args.feedTheme)
    viewModel.analyticsLiveData.observe(viewLifecycleOwner) {
      notifyAnalyticsAction(it)
    }
    setOnBackPressedCallback()
  }

  private fun setOnBackPressedCallback() {
    activity?.onBackPressedDispatcher?.addCallback(
      viewLifecycleOwner,
      object : OnBackPressedCallback(true) {
        // An empty handler makes back do nothing. Because it is tied to viewLifecycleOwner, the
        // callback goes away with the view.
        override fun handleOnBackPressed() {}
      }
    )
  }

  /**
   * Injected lazily, so it is only resolved when the first logged action arrives.
   */
  private val analytics: FirebaseAnalyticsWrapper by inject()

  private fun notifyAnalyticsAction(analyticsAction: AnalyticsAction) {
    when (analyticsAction) {
      is AnalyticsAction.ShowedOverlay -> showDialog(analyticsAction.viewState)
      is AnalyticsAction.Action -> analytics.logEvent(analyticsAction.eventId, analyticsAction.bundle)
    }
  }

  private fun showDialog(viewState: AnnoyingOverlayViewState) {
    val manager = parentFragmentManager
    // The tag check keeps repeated overlay actions from stacking several copies of the dialog.
    if (manager.findFragmentByTag(ANNOYING_DIALOG_TAG) == null) {
      AnnoyingDialogFragment.newInstance(viewState)
        .show(manager, ANNOYING_DIALOG_TAG)
    }
  }
}
