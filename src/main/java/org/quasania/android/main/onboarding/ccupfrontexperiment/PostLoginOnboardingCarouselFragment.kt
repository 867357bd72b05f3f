/*
 * A carousel page fragment that, once its view exists, lets an optional constructor-supplied
 * CarouselViewModel bind itself to the inflated layout binding.
 */
package org.quasania.android.main.onboarding.ccupfrontexperiment

import android.os.Bundle
import android.view.View
import carousel.CarouselViewModel
import databinding.CarouselBinding
import org.quasania.presentation.features.base.BaseFragment

class PostLoginOnboardingCarouselFragment(
    private val viewModel: CarouselViewModel? = null,
) : BaseFragment<CarouselBinding>(
        CarouselBinding::inflate,
    ) {

    public override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // When no view model was passed (the default argument), the method returns early and the
        // view stays unbound.
        viewModel ?: return

        withBinding { viewModel.bind(it) }
    }
}
