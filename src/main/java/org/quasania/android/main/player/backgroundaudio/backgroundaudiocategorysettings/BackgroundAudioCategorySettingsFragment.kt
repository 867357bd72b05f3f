/*
 * Shows the background audio options in a RecyclerView backed by
 * BackgroundAudioOptionsListController. On each new view it asks the view model to list the
 * options, then passes each emitted pair of option list and selected option to the controller,
 * which rebuilds its rows.
 */
package org.quasania.android.main.player.backgroundaudio.backgroundaudiocategorysettings

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import backgroundaudio.BackgroundAudioCategorySettingsViewModel
import io.FragmentBackgroundAudioCategorySettingsBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.quasania.presentation.features.base.BaseFragment

class BackgroundAudioCategorySettingsFragment :
    BaseFragment<FragmentBackgroundAudioCategorySettingsBinding>(FragmentBackgroundAudioCategorySettingsBinding::inflate) {

    private val viewModel: BackgroundAudioCategorySettingsViewModel by viewModel()
    private val lazyDependency = lazy { BackgroundAudioOptionsListController() }

    override fun onDestroyView() {
        withBinding {
            // The controller is created once per fragment and outlives the view, so its adapter is
            // detached here and attached again in onViewCreated.
            backgroundAudioOptionsList.adapter = null
        }
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.listBackgroundAudioOptions()

        viewModel.backgroundAudioOptionsList.observe(
            viewLifecycleOwner,
            Observer { (backgroundAudios, selectedOption) ->
                lazyDependency.value.setData(backgroundAudios, selectedOption)
            },
        )

        withBinding {
            backgroundAudioOptionsList.adapter = lazyDependency.value.adapter
        }
        withBinding {
            backgroundAudioOptionsList.setHasFixedSize(true)
        }
    }
}
