/*
 * Sets up a paged carousel with an adapter, a page transformer and horizontal padding taken from
 * dimension resources, then loads a logo through the view model and renders it whenever it
 * changes.
 */
package org.quasania.android.main.subscription.paywall.telterio.carousel

import android.os.Bundle
import android.view.View
import telterio.TelteRioCarouselViewModel
import telterio.CarouselPageTransformer
import databinding.FragmentBecomeSubscriberCarouselBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.quasania.android.R
import org.quasania.presentation.features.base.BaseFragment

/**
 * Carousel of pages promoting a subscription.
 */
class TelteRioCarouselFragment :
    BaseFragment<FragmentBecomeSubscriberCarouselBinding>(FragmentBecomeSubscriberCarouselBinding::inflate) {

    /**
     * Lazy, so one adapter per fragment instance is reused when the view is recreated.
     */
    private val adapter by lazy { TelteRioCarouselAdapter(this) }
    private val viewModel: TelteRioCarouselViewModel by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val pagerOffset = resources.getDimension(R.dimen.become_subscriber_carousel_page_offset)
        val pagerMargin = resources.getDimension(R.dimen.become_subscriber_carousel_page_margin)
        // getDimension returns pixels as a float, so an offset of 16px and a margin of 24px give
        // the transformer 40px.
        val resultOffset = pagerOffset + pagerMargin
        val pageTransformer = CarouselPageTransformer(resultOffset)

        withBinding { binding ->
            binding.pager.adapter = adapter
            binding.pager.setPageTransformer(pageTransformer)
            // toInt truncates, so a margin of 24.6px pads 24px on each side.
            binding.pager.setPadding(pagerMargin.toInt(), 0, pagerMargin.toInt(), 0)
        }

        with(viewModel) {
            // Starting the load before observing is harmless, because LiveData hands its latest
            // value to a new observer.
            loadLogo()
            logo.observe(viewLifecycleOwner) { logo ->
                withBinding { it.render(logo) }
            }
        }
    }

    companion object {
        const val STYLE_NORMAL = 0
    }
}
