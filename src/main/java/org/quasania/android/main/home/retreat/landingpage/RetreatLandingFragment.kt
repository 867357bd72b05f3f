/*
 * Builds the retreat landing screen. It puts the options, about and FAQ fragments into three child
 * containers, finds the retreat source from the enclosing container, and starts the landing load,
 * whose success handling also receives that source. Loading and the context-bound mapping step run
 * inside the view model, while the fragment only reacts to the state LiveData and binds its views.
 */
package org.quasania.android.main.home.retreat.landingpage

import android.os.Bundle
import android.view.View
import androidx.lifecycle.distinctUntilChanged
import databinding.FragmentRetreatLandingBinding
import delegates.OwnerProducer
import delegates.ViewModelInitializer
import org.quasania.android.R
import org.quasania.presentation.features.base.BaseFragment
import org.quasania.android.main.home.common.webview.about.RetreatAboutWebViewFragment
import org.quasania.android.main.home.common.webview.faq.RetreatFaqWebViewFragment
import org.quasania.android.main.home.retreat.RetreatContainerFragment
import org.quasania.android.main.home.retreat.RetreatSource
import org.quasania.android.main.home.retreat.options.RetreatOptionsFragment
import pd.g_2
import pd.h_2
import pd.i
import retreatcontainer.RetreatContainerViewModel
import retreatlanding.RetreatLandingBindingInflater
import retreatlanding.RetreatLandingContextLambdas
import retreatlanding.RetreatLandingErrorLambdas
import retreatlanding.RetreatLandingFragmentLambdas
import retreatlanding.RetreatLandingViewModel
import retreatlanding.RetreatLandingViewModelLambdas
import retreatlanding.RetreatSourceFinder
import retreatshared.RetreatSourceLambdas
import retreatsources.RetreatSources
import tc.y_2

class RetreatLandingFragment :
    BaseFragment<FragmentRetreatLandingBinding>(RetreatLandingBindingInflater.INSTANCE) {

    val sourceFinder: RetreatSourceFinder = RetreatSourceFinder(this)
    val viewModelLazy: g_2 =
        h_2.b(i.NONE, ViewModelInitializer(this, OwnerProducer(this, 13), 13))

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val optionsFragment = RetreatOptionsFragment()
        val aboutWebViewFragment = RetreatAboutWebViewFragment()
        val faqWebViewFragment = RetreatFaqWebViewFragment()

        // replace swaps out any child already in each container, so a recreated view gets fresh
        // children instead of duplicates. commitAllowingStateLoss still commits after the state
        // has been saved, so the change can be lost if the state is restored.
        childFragmentManager.beginTransaction()
            .replace(R.id.fragmentRetreatOptions, optionsFragment)
            .replace(R.id.fragmentAboutWebView, aboutWebViewFragment)
            .replace(R.id.fragmentFaqWebView, faqWebViewFragment)
            .commitAllowingStateLoss()

        // The source comes from the grandparent only when that fragment is a
        // RetreatContainerFragment. If there is no grandparent, it is some other type, or its view
        // model or source is null, DEFAULT is used. A non-null view model of another type makes
        // the cast throw.
        val source: RetreatSource = ((parentFragment?.parentFragment as? RetreatContainerFragment)
            ?.viewModelLazy?.value as RetreatContainerViewModel?)?.source ?: RetreatSources.DEFAULT

        (viewModelLazy.value as RetreatLandingViewModel).apply {
            // This throws if the fragment is not attached. The context is captured by the mapping
            // step below, so it must be read before subscribing.
            val context = requireContext()
            // Drop the previous subscription before subscribing again
            disposable?.let { bd.g_2.a(it) }
            val mapped = useCase.execute(null)
                .C(RetreatLandingViewModelLambdas(this, 1))
            val single = y_2(mapped, RetreatLandingContextLambdas(this, context, 1), 1)
            // The source found above is passed to the success callback, so the loaded result is
            // handled together with that source.
            val observer = ad.c(
                RetreatSourceLambdas(this, source, 8),
                RetreatLandingErrorLambdas.ON_ERROR
            )
            single.z(observer)
            // The observer is stored so that the next onViewCreated disposes it before starting a
            // new load.
            disposable = observer
        }.also {
            // Only state values that differ from the previous one reach the fragment callback, and
            // the observer ends with the view's lifecycle.
            it.state.distinctUntilChanged().observe(viewLifecycleOwner, RetreatLandingFragmentLambdas(this, 0))
        }

        withBinding(RetreatLandingFragmentLambdas(this, 1))
    }
}
