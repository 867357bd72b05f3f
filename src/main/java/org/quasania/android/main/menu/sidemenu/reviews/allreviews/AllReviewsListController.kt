/*
 * Turns a paged list of domain reviews into Epoxy rows, mapping each item with the injected
 * mapper. It shows a loading row for items not loaded yet and, while more reviews remain, at the
 * end. The highest built position is compared with totalNumber, which the fragment sets. setup and
 * detach add and remove the same scroll listener and are meant to be called in pairs.
 */
package org.quasania.android.main.menu.sidemenu.reviews.allreviews

import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.paging.PagedListEpoxyController
import mq.DomainReview
import qv.ReviewDomainMapper
import rv.ScrollListener
import tg.LoadingRowModel
import tg.ReviewRowModel

class AllReviewsListController(
    private val domainMapper: ReviewDomainMapper,
) : PagedListEpoxyController<DomainReview>() {

    /**
     * Only grows, since buildItemModel keeps the maximum of the positions it built review rows
     * for.
     */
    private var maxItemPosition: Int = 0
    var currentPosition: Int = 0
    var pageChanged: ((Int) -> Unit)? = null
    var reviewBinded: ((Int) -> Unit)? = null
    /**
     * While this stays 0, no trailing loading row is added.
     */
    var totalNumber: Int = 0
    private val scrollListener = ScrollListener(this)

    override fun addModels(models: List<EpoxyModel<*>>) {
        val newModels = models.toMutableList()

        // Appends a loading row while more reviews remain
        if (maxItemPosition != totalNumber - 1 && totalNumber > 0) {
            newModels.add(LoadingRowModel().apply { id("loader") })
        }

        // Dropping repeated ids keeps only the first "loader" row when a null item already
        // produced one.
        super.addModels(newModels.distinctBy { it.id() })
    }

    fun detach(recyclerView: RecyclerView) {
        recyclerView.removeOnScrollListener(scrollListener)
    }

    fun setup(recyclerView: RecyclerView) {
        recyclerView.addOnScrollListener(scrollListener)
    }

    override fun buildItemModel(currentPosition: Int, item: DomainReview?): EpoxyModel<*> {
        // A null item gives a loading row instead of a review.
        val mappedItem = item?.let(domainMapper::toUi)

        return if (mappedItem != null) {
            maxItemPosition = maxOf(maxItemPosition, currentPosition)
            ReviewRowModel().apply {
                id(mappedItem.id)
                review(mappedItem)
                // Reports the review once it is fully visible
                onVisibilityChanged { _, _, percentVisibleHeight, percentVisibleWidth, _, _ ->
                    if (percentVisibleHeight >= 100f && percentVisibleWidth >= 100f) {
                        // Uses the row's own position parameter, which hides the class property of
                        // the same name.
                        reviewBinded?.invoke(currentPosition)
                    }
                }
                // Refreshes every binding on each bind, so a recycled view shows this review's
                // data.
                onBind { _, view, _ -> view.dataBinding?.invalidateAll() }
            }
        } else {
            LoadingRowModel().apply { id("loader") }
        }
    }
}
