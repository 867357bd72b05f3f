/*
 * Shows a list of meditation packs in a RecyclerView driven by MeditationsListController, whose
 * callbacks send retry, pack and read-more clicks to MeditationsViewModel. The view model's
 * isLoading stream feeds the controller's error state, and a Glide preloader on the list fetches
 * pack images as the user scrolls. Pack listing runs only between onResume and onPause, while the
 * controller's callbacks are set on every new view and released when that view is destroyed.
 */
package org.quasania.android.main.packs.meditation

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.distinctUntilChanged
import com.bumptech.glide.Glide
import components.ScopeComponent
import delegates.fragmentScope
import generated.ItemPackRowBindingModel_
import io.FragmentMeditationsBinding
import meditations.MeditationsViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.scope.Scope
import org.quasania.android.R
import org.quasania.presentation.features.base.BaseFragment
import preloading.modelPreloader

class MeditationsFragment :
    BaseFragment<FragmentMeditationsBinding>(FragmentMeditationsBinding::inflate),
    ScopeComponent {

    override val scope: Scope by fragmentScope()

    private val viewModel: MeditationsViewModel by viewModel()
    private val listController: MeditationsListController by lazy { MeditationsListController() }

    override fun onDestroyView() {
        // The controller lives as long as the fragment, not the view, so the adapter is detached
        // from the old RecyclerView before the lambdas are cleared; onViewCreated sets both again
        // on the next view.
        withBinding { recyclerView.adapter = null }
        listController.clearLambdas()
        super.onDestroyView()
    }

    override fun onPause() {
        // Listing starts again in onResume, also when returning from pause without a new view.
        viewModel.stopListingPacks()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        viewModel.startListingPacks()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only changed values reach the controller, so an equal value emitted again does not
        // trigger another model build.
        viewModel.isLoading.distinctUntilChanged().observe(
            viewLifecycleOwner,
            Observer { hasError: Boolean -> listController.setError(hasError) },
        )

        // Preloads the images of the pack rows ahead of scrolling
        val headImagePreloader = modelPreloader(
            listOf(R.id.headImage),
            ItemPackRowBindingModel_::class.java,
            { imageView: View -> imageView.width to imageView.height },
            { model: ItemPackRowBindingModel_ -> model.pack().imageUrl },
            { Glide.with(this) },
        )
        withBinding {
            recyclerView.setController(listController)
            recyclerView.addOnScrollListener(headImagePreloader)
        }
        listController.retryClicked = { viewModel.getListLatestPacksFromAPI() }
        listController.packSelected = { pack -> viewModel.getPackContents(pack) }
        listController.onReadMoreClicked = { pack -> viewModel.packClickedByUser(pack) }
    }
}
