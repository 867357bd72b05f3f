/*
 * Shows the home screen's introductory-course section by asking its view model to load and then
 * observing the view model's state for the life of the fragment's view.
 */
package org.quasania.android.main.home.upnext.ic

import android.os.Bundle
import android.view.View
import androidx.lifecycle.distinctUntilChanged
import callbacks.UiCallback
import databinding.HomeIntroductoryCourseBinding
import caldelix.HomeIntroductoryCourseViewModel
import observers.ObserverAdapter
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.quasania.presentation.features.base.BaseFragment

public class HomeIntroductoryCourseFragment :
    BaseFragment<HomeIntroductoryCourseBinding>(HomeIntroductoryCourseBinding::inflate) {

    private val viewModel: HomeIntroductoryCourseViewModel by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The load is started before the state is observed.
        viewModel.loadIfNeeded()
        // distinctUntilChanged passes on only values that differ from the last one, and the view
        // lifecycle owner stops delivery once the view is destroyed.
        viewModel.state.distinctUntilChanged().observe(
            viewLifecycleOwner,
            ObserverAdapter(UiCallback(this, 17), 9)
        )
    }
}
