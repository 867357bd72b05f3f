/*
 * Shows the timer selection screen inside a Compose view from the view binding and turns the view
 * model's navigation events into navigation. Each screen state emission calls setup again with the
 * state, the view model and whether the screen was opened from onboarding. A Finish event sends
 * onboarding users to the loading screen with the steps screen shown, and otherwise pops the back
 * stack. Other events either open the reminder bottom sheet or navigate themselves.
 */
package org.quasania.android.main.timer

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import databinding.TimerBinding
import delegates.fragmentViewModels
import holders.ScreenViewModelHolder
import org.quasania.presentation.features.base.BaseFragment
import timer.TimerFragmentArgs
import viewmodels.ScreenViewModel

class TimerFragment : BaseFragment<TimerBinding>(TimerBinding::inflate), ScreenViewModelHolder {

    /**
     * The same instance is returned by screenViewModel(), so callers going through
     * ScreenViewModelHolder see the state this fragment observes.
     */
    private val viewModel by fragmentViewModels<ScreenViewModel>()
    private val navArgs by navArgs<TimerFragmentArgs>()

    override fun screenViewModel(): ScreenViewModel {
        return viewModel
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding {
            viewModel.screenState.observe(viewLifecycleOwner) { screenState ->
                it.timerSelectionComposeView.setup(screenState, viewModel, navArgs.fromOnboarding)
            }
            // Observed with the view lifecycle so the observer goes away with the view; doIfUnhandled keeps an
            // event from being handled again when it is delivered more than once.
            viewModel.events.observe(viewLifecycleOwner) { controller ->
                controller.doIfUnhandled { navigationEvent ->
                    when (navigationEvent) {
                        is ScreenNavigationEvent.Finish -> {
                            // When opened from onboarding, finishing moves forward to the loading
                            // screen with showStepsScreen = true instead of returning to the
                            // previous destination.
                            if (navArgs.fromOnboarding) {
                                val initialLoadingArgs = InitialLoadingArgs(showStepsScreen = true)
                                val navDirections = InitialLoadingFragmentDirections.actionLoading(loadingArgs = initialLoadingArgs)

                                safeNavDirections(navDirections)
                            } else {
                                popBackStack()
                            }
                        }

                        is ScreenNavigationEvent.NavigateToReminderBottomSheet -> {
                            val reminderEnabled = navigationEvent.args.reminderEnabled
                            val checkoutSource = navigationEvent.args.checkoutSource
                            val backCurrentNavigationItem = navigationEvent.args.backCurrentNavigationItem
                            // fromIntervalValues comes from this fragment's own arguments, not the
                            // event. backNavigationItem is true only when the event carries a
                            // non-null backCurrentNavigationItem, and that item's value is
                            // otherwise dropped.
                            val navDirections = MobileNavigationDirections.globalReminderBottomSheet(
                                fromIntervalValues = navArgs.fromIntervalValues,
                                reminderBottomSheetArgs = ReminderBottomSheetArgs(
                                    checkoutSource = checkoutSource,
                                    backNavigationItem = backCurrentNavigationItem != null,
                                    reminderEnabled = reminderEnabled,
                                )
                            )
                            safeNavDirections(navDirections = navDirections)
                        }

                        is ScreenNavigationEvent.Navigate -> navigationEvent.navigate()
                    }
                }
            }
        }
    }
}
