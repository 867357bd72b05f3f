/*
 * Shows the list of reviews. The loading state is set only when the view model has no state yet,
 * so state kept across view recreation is not overwritten. Any earlier load is cancelled. A new
 * one fetches reviews through the use case, maps them with toReviewItems and hands them to
 * onReviewsLoaded. State changes are rendered for the life of the view, and controller.cancel is
 * queued through doWhenReady when the view is torn down.
 */
package org.quasania.android.main.menu.sidemenu.reviews

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import bindings.ReviewsBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.quasania.presentation.features.base.BaseFragment
import reviewlist.ReviewsLoadingState
import reviewlist.ReviewsViewModel

class ReviewsFragment :
    BaseFragment<ReviewsBinding>(ReviewsBinding::inflate) {

    private val viewModel: ReviewsViewModel by viewModel()
    /**
     * Lazy, so the controller is only built once something touches it, such as the cancel call in
     * onDestroyView.
     */
    private val controller by lazy { ReviewsController(this) }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        val state = viewModel.state
        // Only a missing value is replaced. Loaded or error state from an earlier view survives a
        // return to this fragment.
        if (state.value == null) {
            state.value = ReviewsLoadingState
        }
        viewModel.subscription?.dispose()
        viewModel.subscription = viewModel.useCase.execute(null)
            .map(viewModel::toReviewItems)
            .subscribe(viewModel::onReviewsLoaded, { error -> error.printStackTrace() })
        state.observe(viewLifecycleOwner, Observer(::render))
        doWhenReady {
            viewModel.onReady()
        }
    }

    override fun onDestroyView() {
        // Queued before super.onDestroyView runs, in the same way as onReady.
        doWhenReady { controller.cancel() }
        super.onDestroyView()
    }
}
