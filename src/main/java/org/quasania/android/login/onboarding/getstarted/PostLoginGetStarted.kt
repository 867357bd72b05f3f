/*
 * Get-started screen shown after login: when its view is created it logs a display event, observes
 * screen state, runs a binding step and registers a back-press callback.
 */
package org.quasania.android.login.onboarding.getstarted

import Af.BackPressedCallback
import Af.LiveDataObserver
import android.os.Bundle
import android.view.View
import androidx.lifecycle.distinctUntilChanged
import bf.LegacyViewModelFactory
import gc.PostLoginGetStartedBinding
import gh.ComponentProvider
import ne.GetStartedCallback
import ne.GetStartedViewModel
import org.quasania.android.analytics.events.DisplayScreen
import org.quasania.presentation.features.base.BaseFragment

class PostLoginGetStarted :
    BaseFragment<PostLoginGetStartedBinding>(PostLoginGetStartedBinding::inflate) {

    private val viewModelLazy = lazy(
        LazyThreadSafetyMode.NONE,
        LegacyViewModelFactory(
            this,
            ComponentProvider(this, 17),
            20
        )
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val viewModel = viewModelLazy.value as GetStartedViewModel
        viewModel.analyticsManager.logEvent(DisplayScreen(DisplayScreen.Type.GetStarted))
        // distinctUntilChanged passes a state on only when it differs from the last one, and
        // observing with viewLifecycleOwner stops delivery when the view is destroyed.
        viewModel.screenState.distinctUntilChanged().observe(viewLifecycleOwner, LiveDataObserver(GetStartedCallback(this, 0)))

        withBinding(GetStartedCallback(this,1))

        // Registered with viewLifecycleOwner, so the dispatcher drops the callback when the view
        // is destroyed, and a recreated view adds a fresh one.
        activity?.onBackPressedDispatcher?.addCallback(
            viewLifecycleOwner,
            BackPressedCallback(true, 2)
        )

    }
}
