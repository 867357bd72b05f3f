/*
 * Shows subscription details for a user. The UserViewItem passed through navigation arguments
 * goes, with this fragment and the value 2, to a UserItemBinder applied to the view binding.
 */
package org.quasania.android.main.menu.account.subscriptions

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import binders.UserItemBinder
import databinding.SubscriptionDetailsBinding
import org.quasania.android.main.tabBar.UserViewItem
import org.quasania.presentation.features.base.BaseFragment
import subscription.SubscriptionDetailsArgs

class SubscriptionDetailsFragment : BaseFragment<SubscriptionDetailsBinding>(SubscriptionDetailsBinding::inflate) {

    private val navArgs: SubscriptionDetailsArgs by navArgs()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // navArgs throws if the fragment was opened without arguments, so every route here must
        // supply a user.
        val user: UserViewItem = navArgs.user
        withBinding(UserItemBinder(this, user, 2))
    }
}
