package org.quasania.presentation.features.subscriptionInfo.info

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.storage2.ComposeHelpers
import app.subscription.info.SubscriptionNavigationHandler
import app.ui.typography.TypographyProvider
import app.util3.composeViewFor
import org.koin.core.scope.Scope
import org.koin.android.scope.AndroidScopeComponent
import org.koin.androidx.scope.fragmentScope

/**
 * Compose host for the subscription info screen; navigation from that screen goes through this
 * fragment's nav controller.
 */
class SubscriptionInfoFragment : Fragment(), AndroidScopeComponent {
    override val scope: Scope by fragmentScope()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return composeViewFor {
            // What app.subscription.info.SubscriptionInfoLambda (0, then 1) draws: the screen in the
            // app's theme, navigating through this fragment's nav controller. Throws if the
            // fragment is not hosted by a NavHostFragment.
            TypographyProvider.Provide {
                ComposeHelpers.SubscriptionsScreen(null, SubscriptionNavigationHandler(findNavController(), 0))
            }
        }
    }
}
