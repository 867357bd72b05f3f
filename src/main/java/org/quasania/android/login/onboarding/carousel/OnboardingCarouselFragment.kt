/*
 * Carousel page whose optional constructor callback is passed, with the fragment, to a binding
 * step once the view exists; with no callback the binding is not touched.
 */
package org.quasania.android.login.onboarding.carousel

import Lb.OnboardingCallback
import android.os.Bundle
import android.view.View
import gc.OnboardingCarouselBinding
import md.CallbackAction
import org.quasania.presentation.features.base.BaseFragment

class OnboardingCarouselFragment(private val callback: OnboardingCallback? = null) :
    BaseFragment<OnboardingCarouselBinding>(OnboardingCarouselBinding::inflate) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        callback?.let {
            withBinding(CallbackAction(this, callback, 1))
        }
    }

}
