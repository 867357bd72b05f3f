/*
 * Hosts the onboarding carousel and reports which page is shown. onPageSelected ignores a repeat
 * of the last position, logs an analytics display event for positions up to pageCount, and then
 * records the position. The analytics service and view model are built lazily on first read. The
 * destination listener is added on resume and removed on pause.
 */
package org.quasania.android.login.onboarding.carousel

import Tl.LiveDataObserverCallback
import Wf.NavListener
import android.os.Bundle
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import bf.LegacyViewModelFactory
import e8.ServiceFactory
import em.Logger
import gc.OnboardingCarouselContainerBinding
import gh.ComponentProvider
import me.CarouselArgs
import org.quasania.android.analytics.AnalyticsManager
import org.quasania.android.analytics.events.DisplayScreen
import org.quasania.presentation.features.base.BaseFragment

class OnboardingCarouselContainerFragment :
    BaseFragment<OnboardingCarouselContainerBinding>(OnboardingCarouselContainerBinding::inflate) {

    private val navArgs: CarouselArgs by navArgs()
    private val analyticsLazy =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED, ServiceFactory(this, 22))

    /**
     * Upper bound for analytics events; the check is inclusive, so position 4 is logged and 5 is
     * not.
     */
    private var pageCount = 4
    /**
     * Starts at -1 so the first selection, including position 0, is never taken as a repeat.
     */
    private var currentPosition = -1
    private var pagerData: MutableLiveData<Any>? = null
    private val pagerObserver = LiveDataObserverCallback(this, 5)
    private val navListener = NavListener(this, 2)

    private val viewModelLazy =
        lazy(LazyThreadSafetyMode.NONE, LegacyViewModelFactory(this, ComponentProvider(this, 15), 18))

    fun onPageSelected(position: Int) {
        Logger.log("Log display screen position $position")
        if (currentPosition == position) return

        if (position <= pageCount) {
            (analyticsLazy.value as AnalyticsManager).logEvent(DisplayScreen(DisplayScreen.Type.OnboardingCarousel(position)))
        }

        Logger.log("Setting previous pager position to $position")
        // Updated even when no event was logged, so a page above pageCount that is selected twice
        // in a row is skipped the second time.
        currentPosition = position
    }


    // Lifecycle
    override fun onPause() {
        super.onPause()
        findNavController().removeOnDestinationChangedListener(navListener)
        pagerData?.removeObserver(pagerObserver)
    }

    override fun onResume() {
        super.onResume()
        findNavController().addOnDestinationChangedListener(navListener)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Logger.log("${navArgs.toString()}")
    }
}
