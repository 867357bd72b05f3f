/*
 * Shows a paged list of reviews and a button that opens the app's store listing. On view creation
 * it attaches the list controller and a visibility tracker to the recycler view. It also sends the
 * position of each fully visible review to the view model and asks the view model to load reviews
 * from the navigation argument's selected review. Each Loaded state then passes its total and list
 * to the controller, and onDestroyView removes from the recycler view what onViewCreated attached.
 */
package org.quasania.android.main.menu.sidemenu.reviews.allreviews

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import com.airbnb.epoxy.EpoxyVisibilityTracker
import kn.FragmentAllReviewsBinding
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.quasania.presentation.features.base.BaseFragment
import qv.ReviewDomainMapper
import rv.AllReviewsArgs
import rv.AllReviewsViewModel
import rv.ReviewsState

class AllReviewsFragment :
    BaseFragment<FragmentAllReviewsBinding>(FragmentAllReviewsBinding::inflate) {
    private val navArgs: AllReviewsArgs by navArgs()

    private val viewModel: AllReviewsViewModel by viewModel()
    private val visibilityTracker = EpoxyVisibilityTracker()
    private val domainMapper: ReviewDomainMapper by inject()
    /**
     * Created lazily and kept for the fragment's lifetime, so the same controller is attached
     * again to each new view.
     */
    val controller by lazy {
        AllReviewsListController(domainMapper = domainMapper)
    }

    fun createViewIntent(url: String): Intent {
        val uri = Uri.parse(String.format("%s?id=%s", url, activity?.packageName))
        // Opens the link in its own task that is not kept in the back stack
        return Intent(Intent.ACTION_VIEW, uri).apply {
            addFlags(
                Intent.FLAG_ACTIVITY_NO_HISTORY or
                    Intent.FLAG_ACTIVITY_NEW_DOCUMENT or
                    Intent.FLAG_ACTIVITY_MULTIPLE_TASK
            )
        }
    }

    override fun onDestroyView() {
        // Undoes the attachments made in onViewCreated, so a recreated view does not get the
        // reused controller's scroll listener added twice.
        withBinding {
            controller.detach(reviewsRecyclerView)
            visibilityTracker.detach(reviewsRecyclerView)
        }
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        withBinding {
            reviewsRecyclerView.setController(controller)
            controller.setup(reviewsRecyclerView)
            // The tracker drives the rows' onVisibilityChanged callbacks; without it reviewBinded
            // would never fire.
            visibilityTracker.attach(reviewsRecyclerView)
        }
        controller.reviewBinded = { position ->
            viewModel.onReviewBound(position)
        }
        withBinding {
            writeReviewButton.setOnClickListener {
                // The store app scheme is tried first; if no activity handles it, the
                // ActivityNotFoundException falls back to the web page of the same listing.
                try {
                    startActivity(createViewIntent("market://details"))
                } catch (e: ActivityNotFoundException) {
                    startActivity(createViewIntent("https://play.google.com/store/apps/details"))
                }
            }
        }

        viewModel.loadReviews(selectedReview = navArgs.reviewsArg.selectedReview)
        viewModel.state.observe(viewLifecycleOwner) { state ->
            if (state is ReviewsState.Loaded) {
                // totalNumber is set before submitList so that rebuilding the models uses the new
                // total when deciding on the trailing loading row; other states leave the shown
                // list unchanged.
                controller.totalNumber = state.totalNumber
                controller.submitList(state.reviews)
            }
        }
    }
}
