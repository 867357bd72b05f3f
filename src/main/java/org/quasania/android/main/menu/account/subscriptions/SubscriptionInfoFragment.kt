/*
 * Loads the subscription once per view model and renders its state. While the view model's state
 * LiveData is still empty, it cancels any earlier request and publishes the loading state. It then
 * maps and chains the repository's result and subscribes a ResultObserver with two callbacks bound
 * to the view model. The observer is kept on the view model, so the request outlives the view. The
 * fragment then observes the state with its view lifecycle and applies a binding action.
 */
package org.quasania.android.main.menu.account.subscriptions

import android.os.Bundle
import android.view.View
import databinding.SubscriptionInfoBinding
import livedata.CallbackObserver
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.quasania.presentation.features.base.BaseFragment
import rxdisposal.Disposals
import rxfunctions.MappingFunction
import rxobservers.ResultObserver
import rxsingle.ChainedSource
import rxsingle.MappedSource
import subscription.SubscriptionInfoCallback
import subscription.SubscriptionInfoConsumer
import subscription.SubscriptionInfoViewAction
import subscription.SubscriptionInfoViewModel
import subscription.SubscriptionLoadingState

class SubscriptionInfoFragment : BaseFragment<SubscriptionInfoBinding>(SubscriptionInfoBinding::inflate) {

    private val viewModel: SubscriptionInfoViewModel by viewModel()

    private val subscriptionHelper: SubscriptionHelper by inject()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val model = viewModel
        val state = model.state
        // The subscription is requested only while no state has been published yet
        if (state.value == null) {
            // Cancelling any earlier request first keeps two loads from writing the same state.
            model.disposable?.let { Disposals.dispose(it) }
            // Setting the state before subscribing makes a recreated view find a non-null value
            // and skip a second load.
            state.value = SubscriptionLoadingState
            val source = MappedSource(model.repository.loadSubscription(null), MappingFunction(19, false), 0)
            val single = ChainedSource(source, SubscriptionInfoConsumer(SubscriptionInfoCallback(model, 0), 0), 1).n()
            val observer = ResultObserver(
                SubscriptionInfoConsumer(SubscriptionInfoCallback(model, 1), 1),
                SubscriptionInfoConsumer(SubscriptionInfoCallback(model, 2), 2)
            )
            single.y(observer)
            // Kept so the dispose step above can cancel this request on a later load.
            model.disposable = observer
        }

        val owner = viewLifecycleOwner
        // With viewLifecycleOwner, delivery stops when the view is destroyed, and a new view
        // receives the latest state at once.
        state.observe(owner, CallbackObserver(SubscriptionInfoViewAction(this, 0)))
        withBinding(SubscriptionInfoViewAction(this, 1))
    }
}
