/*
 * Keeps the home screen's state in step with the retreat and the user for as long as the
 * subscription lives. Both repository observations are combined, and each combined value is
 * switch-mapped through a reducer on the view model. The result is mapped again with the context,
 * deduplicated, and each value that remains goes to a handler. The subscription is stored on the
 * view model, so a recreated view disposes the old one before subscribing again. The view state is
 * observed separately to drive the screen.
 */
package org.quasania.android.main.home.retreat.home

import android.os.Bundle
import android.view.View
import androidx.lifecycle.distinctUntilChanged
import bindings.HomeRetreatBinding
import callbacks.Action
import combiners.BiMapper
import disposables.Disposables
import homeretreat.HomeActions
import homeretreat.HomeErrorHandler
import homeretreat.HomeRetreatCombiner
import homeretreat.HomeRetreatInflater
import homeretreat.HomeRetreatViewModel
import homeretreat.HomeStateReducer
import homeretreat.HomeSubscriptionHandler
import mappers.Mapper
import observers.ObserverWrapper
import operators.MappedStream
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.quasania.presentation.features.base.BaseFragment
import reactive.ObservableStream
import subscriptions.Subscription

class HomeRetreatFragment : BaseFragment<HomeRetreatBinding>(HomeRetreatInflater.INSTANCE) {

    private val viewModel: HomeRetreatViewModel by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.visibility = View.GONE

        val value = viewModel
        val context = requireContext()

        // Drop the previous subscription before subscribing again
        val previous = value.subscription
        // Null on the first view, when no subscription has been stored yet.
        if (previous != null) {
            Disposables.dispose(previous)
        }

        val retreat = value.retreatRepository.observe(null)
        val user = value.userRepository.observe(null)
        val combined = ObservableStream.combine(retreat, user, BiMapper(HomeRetreatCombiner.INSTANCE, 5))
        // switchMap drops the inner stream of the previous combined value once a new one arrives,
        // so only the latest retreat and user pair feeds the state.
        val switched = combined.switchMap(Mapper(HomeStateReducer(value, 0), 18))
        // distinctUntilChanged drops only repeats of the previous mapped value, so a state that
        // returns to an earlier value still gets through.
        val mapped = MappedStream(switched, Mapper(HomeSubscriptionHandler(value, context, 0), 19), 1).distinctUntilChanged()
        val onNext = Action(HomeSubscriptionHandler(value, context, 1), 0)
        val onError = Action(HomeErrorHandler.INSTANCE, 1)
        val subscription = Subscription(onNext, onError)
        mapped.subscribe(subscription)
        value.subscription = subscription

        value.viewState.distinctUntilChanged().observe(
            viewLifecycleOwner,
            ObserverWrapper(HomeActions(this, 0), 24),
        )
        withContext(HomeActions(this, 1))
    }
}
