package org.quasania.android.main.menu.about

import android.os.Bundle
import android.view.View
import av.AboutLoadingState
import av.AboutViewModel
import io.AboutBinding
import io.reactivex.schedulers.Schedulers
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.quasania.presentation.features.base.BaseFragment

class AboutFragment : BaseFragment<AboutBinding>(AboutBinding::inflate) {
    private val viewModel: AboutViewModel by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val state = viewModel.state
        // Setting loading and then disposing the previous subscription means every view creation
        // reloads, and an older request cannot deliver after the new one starts.
        state.value = AboutLoadingState
        viewModel.disposable?.dispose()
        viewModel.disposable = viewModel.repository.load(null)
            .map(viewModel.mapper::mapFromModels)
            .subscribeOn(Schedulers.io())
            .subscribe({ viewModel.onLoaded(it) }, { viewModel.onLoadFailed(it) })

        // Observing with the view lifecycle owner stops updates once the view is gone.
        state.observe(viewLifecycleOwner) { renderState(it) }

        withBinding { bindActions(it) }
        withBinding { bindStaticContent(it) }
    }
}
