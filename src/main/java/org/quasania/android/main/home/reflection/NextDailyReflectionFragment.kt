/*
 * Fragment that binds the home layout's meditation and reflection cards to a ReflectionViewModel,
 * which is resolved lazily through ReflectionViewModelResolver and
 * ReflectionViewModelStoreProvider, both built with this fragment. The model reloads with the
 * current context when the view is created and on every resume. Its live data is observed for the
 * view's lifetime. On pause the model's pending callback is cancelled and cleared.
 */
package org.quasania.android.main.home.reflection

import android.os.Bundle
import android.view.View
import androidx.lifecycle.distinctUntilChanged
import callbackcancel.CallbackCanceller
import cardclick.TertiaryClickListener
import lazyinit.Lazy
import lazyinit.LazyFactory
import nextreflection.ReflectionViewModel
import org.quasania.presentation.features.base.BaseFragment
import org.quasania.android.databinding.FragmentHomeNextDailyReflectionBinding
import reflectionclick.ReflectionCardClickListener
import reflectionstate.ReflectionObserver

class NextDailyReflectionFragment :
    BaseFragment<FragmentHomeNextDailyReflectionBinding>(ReflectionBindingInflater) {

    /**
     * The fragment is passed both as owner and, through the store provider, as the source of the
     * view model store. The model is only looked up on the first read of viewModel.
     */
    @JvmField
    val viewModelLazy: Lazy =
        LazyFactory.create(3, ReflectionViewModelResolver(this, ReflectionViewModelStoreProvider(this)))

    val viewModel: ReflectionViewModel
        get() = viewModelLazy.value as ReflectionViewModel

    override fun onPause() {
        super.onPause()
        val model = viewModel
        // Cancelling before clearing the field means a later pause finds null and does not cancel
        // the same callback twice.
        model.activeCallback?.let { CallbackCanceller.cancel(it) }
        model.activeCallback = null
    }

    override fun onResume() {
        super.onResume()
        // Since onViewCreated precedes onResume, the first display of the fragment calls reload
        // twice.
        viewModel.reload(requireContext())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.reload(requireContext())
        // distinctUntilChanged drops values equal to the previous one, so repeated reloads that
        // yield the same state do not notify the observer again. Observing with viewLifecycleOwner
        // stops delivery once the view is destroyed.
        viewModel.liveData.distinctUntilChanged()
            .observe(viewLifecycleOwner, ReflectionObserver(this, 2))

        // The listeners are set again on each view creation and hold the fragment, not the
        // binding.
        updateView {
            meditationCard.root.setOnClickListener(TertiaryClickListener(this@NextDailyReflectionFragment, 5))
            reflectionCard.root.setOnClickListener(ReflectionCardClickListener(this@NextDailyReflectionFragment, 2))
        }
    }

    companion object {
        const val defaultIndex = 0
    }
}
