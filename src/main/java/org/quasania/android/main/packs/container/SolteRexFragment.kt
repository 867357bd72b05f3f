/*
 * The pack container screen. On view creation it passes four navigation arguments (master pack id,
 * pack id, progression short name and source) to its view model's load, then observes the response
 * for the view's lifecycle.
 */
package org.quasania.android.main.packs.container

import android.os.Bundle
import android.view.View
import androidx.lifecycle.distinctUntilChanged
import androidx.navigation.fragment.navArgs
import databinding.PackContainerBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.quasania.presentation.features.base.BaseFragment
import solterex.SolteRexArgs
import solterex.SolteRexViewModel

class SolteRexFragment :
    BaseFragment<PackContainerBinding>(PackContainerBinding::inflate) {
    private val args: SolteRexArgs by navArgs()

    private val viewModel: SolteRexViewModel by viewModel()

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Runs on each view creation, so returning to this fragment from the back stack loads the
        // data again.
        viewModel.load(
            args.masterPackId,
            args.packId,
            args.progressionShortName,
            args.source,
        )

        // Consecutive equal responses are filtered out before they reach the observer.
        viewModel.responseLiveData
            .distinctUntilChanged()
            .observe(viewLifecycleOwner) { }
    }
}
