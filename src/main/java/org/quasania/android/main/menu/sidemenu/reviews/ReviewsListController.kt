/*
 * Builds a single horizontal Epoxy carousel with one card per review. The list that buildModels
 * renders is the reviews field, not the data parameter. setReviews writes both so they agree.
 * Review clicks go to reviewSelected. The page-change callback and a scroll listener built around
 * this controller are held alongside. On bind, the carousel's PagerSnapHelper is captured, and the
 * scroll listener is attached for as long as the carousel stays bound. Callbacks are exposed
 * through explicit getters and setters, and they may be null.
 */
package org.quasania.android.main.menu.sidemenu.reviews

import androidx.recyclerview.widget.PagerSnapHelper
import carousel.CarouselListParams
import com.airbnb.epoxy.Carousel
import com.airbnb.epoxy.CarouselModel_
import com.airbnb.epoxy.TypedEpoxyController
import models.ReviewItemModel
import reviewlist.ReviewsScrollListener

class ReviewsListController(
    private val carouselListParams: CarouselListParams,
) : TypedEpoxyController<List<ReviewViewItem>>() {
    /**
     * Stays null until setReviews is called. Until then, orEmpty gives an empty carousel.
     */
    private var reviews: List<ReviewViewItem>? = null
    private var reviewSelected: ((ReviewViewItem) -> Unit)? = null
    private var pageChanged: ((Int) -> Unit)? = null
    private var snapHelper: PagerSnapHelper? = null
    /**
     * One listener is shared across every bind. That is why the same instance can be removed
     * before it is added again.
     */
    private val scrollListener = ReviewsScrollListener(this)

    override fun buildModels(data: List<ReviewViewItem>?) {
        val carouselModel = CarouselModel_()
        // A fixed id is used because the controller only ever adds this one carousel.
        carouselModel.id("reviewsCarouse")
        // 1.15 shows one full card plus 15% of the next one, which hints that the row scrolls.
        carouselModel.numViewsToShowOnScreen(1.15F)
        val padding = carouselListParams.padding
        // The same padding is applied on all four sides, and itemSpacing sets the gap between
        // cards.
        carouselModel.padding(
            Carousel.Padding(padding, padding, padding, padding, carouselListParams.itemSpacing),
        )
        carouselModel.models(
            reviews.orEmpty().map { reviewViewItem ->
                ReviewItemModel()
                    .id(reviewViewItem.id)
                    .reviewViewItem(reviewViewItem)
                    .onReviewClicked { item, _, _, index ->
                        if (reviews?.getOrNull(index) != null) {
                            reviewSelected?.invoke(item.reviewViewItem())
                        }
                    }
            },
        )
        carouselModel.onBind { _, carousel, _ ->
            snapHelper = carousel.onFlingListener as? PagerSnapHelper
            // The scroll listener is removed before it is added on bind and removed on unbind, so
            // a rebound carousel never carries it twice.
            carousel.removeOnScrollListener(scrollListener)
            carousel.addOnScrollListener(scrollListener)
        }
        carouselModel.onUnbind { _, carousel ->
            carousel.removeOnScrollListener(scrollListener)
        }
        add(carouselModel)
    }

    /**
     * Use this setter rather than setData. Calling setData alone would leave the field, which
     * buildModels reads, stale.
     */
    fun setReviews(reviews: List<ReviewViewItem>) {
        this.reviews = reviews
        setData(reviews)
    }

    fun getPageChanged(): ((Int) -> Unit)? = pageChanged

    fun getReviewSelected(): ((ReviewViewItem) -> Unit)? = reviewSelected

    fun setPageChanged(pageChanged: ((Int) -> Unit)?) {
        this.pageChanged = pageChanged
    }

    fun setReviewSelected(reviewSelected: ((ReviewViewItem) -> Unit)?) {
        this.reviewSelected = reviewSelected
    }
}
