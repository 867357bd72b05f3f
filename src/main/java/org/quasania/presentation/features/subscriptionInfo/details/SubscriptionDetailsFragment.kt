/*
 * Shows the subscription details screen by passing this fragment's NavController to
 * SubscriptionDetailsLambda inside the view from composeViewFor. The Koin scope from fragmentScope
 * follows the fragment's lifecycle.
 */
package org.quasania.presentation.features.subscriptionInfo.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.details.SubscriptionDetailsLambda
import app.util3.composeViewFor
import org.koin.core.scope.Scope
import org.koin.android.scope.AndroidScopeComponent
import org.koin.androidx.scope.fragmentScope

class SubscriptionDetailsFragment : Fragment(), AndroidScopeComponent {
    override val scope: Scope by fragmentScope()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // findNavController() is evaluated each time this block runs, not deferred to a later
        // navigation action. It throws if the fragment is not hosted where a NavController can be
        // found.
        return composeViewFor {
            SubscriptionDetailsLambda(navController = findNavController())
        }
    }
}
