/*
 * Shows a banner that slides in from the bottom when there is no network and slides out when a
 * connection returns. Network types flow from the view model's monitor into a subscriber, then
 * into updateNetworkType, and come back through networkTypeLiveData, which drives the view's
 * visibility. The subscription is kept on the view model, which outlives the fragment's view, so
 * each new view can cancel the previous one before it subscribes again.
 */
package org.quasania.android.main.networkstatus

import android.os.Bundle
import android.transition.Slide
import android.transition.TransitionManager
import android.view.Gravity
import android.view.View
import android.view.ViewGroup

import databinding.NetworkStatusBinding

import io.reactivex.BackpressureStrategy

import networkstatus.NetworkStatusViewModel

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.quasania.presentation.features.base.BaseFragment

import subscribers.ConsumerSubscriber

import subscriptions.Subscriptions

class NetworkStatusFragment : BaseFragment<NetworkStatusBinding>(NetworkStatusBinding::inflate) {
    private val viewModel: NetworkStatusViewModel by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The banner starts hidden, so it appears only after a NONE network type is observed.
        view.visibility = View.GONE

        // Drop any earlier subscription before listening to network type changes again
        viewModel.subscription?.let { Subscriptions.cancel(it) }
        // With LATEST, a slow consumer sees only the newest network type and skips the ones in
        // between.
        val networkTypes = viewModel.networkMonitor.networkTypes.toFlowable(BackpressureStrategy.LATEST)
        // The first lambda forwards each type to the view model; the second receives errors and
        // does nothing with them.
        val subscriber = ConsumerSubscriber(
            { networkType -> viewModel.updateNetworkType(networkType) },
            { }
        )
        networkTypes.subscribe(subscriber)
        // Stored so that the cancel step at the top of the next onViewCreated can find it.
        viewModel.subscription = subscriber

        viewModel.networkTypeLiveData.observe(viewLifecycleOwner) { networkType ->
            val isNetworkConnected = networkType != NetworkType.NONE
            val root = requireView()
            // Skips the update when the visibility already matches the state: connected with root
            // GONE (true == true), or disconnected with root not GONE (false == false).
            if (isNetworkConnected == (root.visibility == View.GONE)) {
                return@observe
            }
            val transition = Slide(Gravity.BOTTOM)
            // The delayed transition captures the current layout, so the visibility change below
            // is animated as a slide from the bottom.
            TransitionManager.beginDelayedTransition(root as ViewGroup, transition)

            root.visibility = if (isNetworkConnected) View.GONE else View.VISIBLE
        }
    }
}
