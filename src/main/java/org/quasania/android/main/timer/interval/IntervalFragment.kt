/*
 * Shows the interval screen as a Compose view built in code and hands it the screen id from the
 * navigation arguments. Navigating up follows the same rule as the timer screen: from onboarding
 * it goes to the loading screen with the steps screen shown, and otherwise it pops the back stack.
 * Opening the reminder bottom sheet always reports the timer as the checkout source with back
 * navigation on, and only whether a reminder exists comes from the screen.
 */
package org.quasania.android.main.timer.interval

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import delegates.fragmentViewModels
import holders.ScreenViewModelHolder
import interval.IntervalFragmentArgs
import sources.TimerCheckoutSource
import viewmodels.ScreenViewModel

class IntervalFragment : Fragment(), ScreenViewModelHolder {

    private val viewModel by fragmentViewModels<ScreenViewModel>()
    /**
     * Defers reading viewModel until IntervalScreen asks for its value; NONE skips locking, so the
     * value should be read from one thread only.
     */
    private val lazyViewModel = lazy(LazyThreadSafetyMode.NONE) { viewModel }
    private val navArgs by navArgs<IntervalFragmentArgs>()

    override fun screenViewModel(): ScreenViewModel {
        return viewModel
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            // Keeps the composition alive until the view lifecycle is destroyed, rather than
            // disposing it when the view is detached.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
            setContent {
                IntervalScreen(
                    lazyViewModel = lazyViewModel,
                    screenId = navArgs.screenId,
                    onNavigateUp = {
                        if (navArgs.fromOnboarding) {
                            val initialLoadingArgs = InitialLoadingArgs(showStepsScreen = true)
                            val navDirections = InitialLoadingFragmentDirections.actionLoading(loadingArgs = initialLoadingArgs)

                            safeNavDirections(navDirections = navDirections)
                        } else {
                            popBackStack()
                        }
                    },
                    onNavigateToReminderBottomSheet = { reminderExists ->
                        val navDirections = MobileNavigationDirections.globalReminderBottomSheet(
                            reminderBottomSheetArgs = ReminderBottomSheetArgs(
                                checkoutSource = TimerCheckoutSource,
                                backNavigationItem = true,
                                reminderEnabled = reminderExists,
                            )
                        )

                        safeNavDirections(navDirections)
                    }
                )
            }
        }
    }
}
