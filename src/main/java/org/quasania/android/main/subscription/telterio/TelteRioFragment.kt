/*
 * Hosts the subscription screen. On view creation it places a carousel child fragment and wires
 * the click listeners and a back-press callback to the view model. When navigation arguments
 * exist, it also passes the checkout source to the view model, subscribes to the view model's
 * events and starts a repository load. The view model keeps the subscriber and the load observer.
 * Because of that, the load starts once per view model, while the event subscription is repeated
 * each time a view is created.
 */
package org.quasania.android.main.subscription.telterio

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.navigation.NavArgsLazy
import cv.TelteRioArgs
import cv.TelteRioViewModel
import fc.a_2
import hq.FragmentClickListener
import ju.ErrorLogger
import ku.ErrorConsumer
import mm.FragmentTelteRioBinding
import nc.f_2
import org.quasania.android.R
import org.quasania.android.analytics.CheckoutSource
import org.quasania.presentation.features.base.BaseFragment
import org.quasania.android.main.subscription.telterio.carousel.TelteRioCarouselFragment
import r2.FunctionAdapter
import r2.PrimaryClickListener
import r2.SecondaryClickListener
import sj.FragmentObserver
import w2.TertiaryClickListener
import wc.c_2
import zu.ViewModelConsumer

class TelteRioFragment : BaseFragment<FragmentTelteRioBinding>(BindingInflater) {

    private val argsLazy = NavArgsLazy(TelteRioArgs::class, ArgumentsProvider(this))
    /**
     * Created on first access without synchronization, through ViewModelResolver, which finds the
     * store from this fragment.
     */
    private val viewModel: TelteRioViewModel by lazy(
        LazyThreadSafetyMode.NONE,
        ViewModelResolver(this, ViewModelStoreLookup(this))
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs only on first creation, because after recreation the child fragment manager
        // restores the carousel itself, and replacing it would reset it.
        if (savedInstanceState == null) {
            val fragment = TelteRioCarouselFragment()
            childFragmentManager.beginTransaction()
                .replace(
                    R.id.fragmentTelteRioCarousel,
                    fragment
                )
                .commitAllowingStateLoss()
        }

        updateView {

            subscribeButton.setOnClickListener(SecondaryClickListener(this@TelteRioFragment, 25))
            arrowClose.setOnClickListener(PrimaryClickListener(this@TelteRioFragment, 16))
            restorePurchase.setOnClickListener(TertiaryClickListener(this@TelteRioFragment, 22))
            privacy.setOnClickListener(FragmentClickListener(this@TelteRioFragment, 20))
        }

        // The callback is bound to the view lifecycle, so it goes away with the view; while it is
        // enabled, every back press goes to the view model instead of the default handling.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() = viewModel.onBackPressed()
        })

        // This check guards argsLazy, whose ArgumentsProvider throws when arguments are null.
        if (arguments != null) {
            val checkoutSource: CheckoutSource = argsLazy.value.checkoutSource
            // Fails fast when the fragment is not attached to a context
            requireContext()
            viewModel.applyCheckoutSource(checkoutSource)

            // Subscribe to the event stream and start the one-time load
            val events = viewModel.eventSource.events.m(a_2.LATEST)
            val eventsSubscriber = c_2(FunctionAdapter(14, viewModel, checkoutSource), ErrorConsumer(4))
            events.C(eventsSubscriber)
            // Stored on the view model, replacing any subscriber kept from an earlier view.
            viewModel.eventsSubscriber = eventsSubscriber
            // The view model outlives the view, so this check stops the load from restarting when
            // the view is recreated.
            if (viewModel.loadObserver == null) {
                val load = viewModel.repository.load(null).r()
                val loadObserver = f_2(ViewModelConsumer(viewModel, 2), ErrorLogger(7))
                load.a(loadObserver)
                viewModel.loadObserver = loadObserver
            }

            // Observed with viewLifecycleOwner, so updates stop once the view is destroyed.
            viewModel.state.observe(viewLifecycleOwner, FragmentObserver(this, 6))
        }
    }

    companion object {
        const val initialIndex = 0
    }
}
