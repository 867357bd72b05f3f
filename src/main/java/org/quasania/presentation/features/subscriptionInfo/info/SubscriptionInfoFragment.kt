package org.quasania.presentation.features.subscriptionInfo.info

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.subscription.info.SubscriptionInfoLambda
import app.util3.composeViewFor
import org.koin.core.scope.Scope
import org.koin.android.scope.AndroidScopeComponent as ScopeOwner
import scopeext.createScope

/**
 * Compose host for the subscription info screen; navigation from that screen goes through this
 * fragment's nav controller.
 */
class SubscriptionInfoFragment : Fragment(), ScopeOwner {
    override val scope: Scope by createScope()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return composeViewFor {
            // Throws if the fragment is not hosted by a NavHostFragment.
            SubscriptionInfoLambda(navController = findNavController())
        }
    }
}
