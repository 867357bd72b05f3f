/*
 * Turns one HomeWidgetCarouselContent into Epoxy models for a carousel list, picking the item
 * layout from the content's orientation and item size. setContentList stores the content and
 * passes it to setData, which makes Epoxy call buildModels. buildModels sends the entries to one
 * of three builders, and each builder adds one model per entry in list order. Each model passes
 * clicks to the contentSelected callback and, whenever it is bound, sets up its card and loads the
 * entry's image with a slate gradient as placeholder and error image.
 */
package org.quasania.android.main.home.homewidget.views.carousel

import android.graphics.Color
import android.widget.ImageView
import bindings.ItemHorizontalMediumContentBinding
import bindings.ItemVerticalLargeContentBinding
import bindings.ItemVerticalMediumContentBinding
import com.airbnb.epoxy.TypedEpoxyController
import epoxymodels.ItemHorizontalMediumContentBindingModel_
import epoxymodels.ItemVerticalLargeContentBindingModel_
import epoxymodels.ItemVerticalMediumContentBindingModel_
import homewidget.CarouselItemSize
import homewidget.CarouselOrientation
import homewidget.HomeWidgetCarouselContent
import homewidget.HomeWidgetContent
import imageextensions.loadInto
import imageextensions.prepareFor
import imageloading.getGlideC
import org.quasania.android.R

class HomeWidgetCarouselListController : TypedEpoxyController<HomeWidgetCarouselContent>() {

    /**
     * Holds the last content given to setContentList. buildModels works from its own parameter,
     * not from this field.
     */
    private var allCarouselContent: HomeWidgetCarouselContent? = null

    /**
     * Called with the clicked entry. While this is null, clicks do nothing, so set it before items
     * can be tapped.
     */
    var contentSelected: ((HomeWidgetContent) -> Unit)? = null

    /**
     * Only three combinations produce items: Vertical with Large, Vertical with Medium, and any
     * non-Vertical orientation with Medium. For example, Vertical with another size, or Horizontal
     * with Large, builds an empty list. Null data also builds nothing.
     */
    override fun buildModels(data: HomeWidgetCarouselContent?) {
        data?.let {
            if (it.orientation == CarouselOrientation.Vertical) {
                when (it.itemSize) {
                    CarouselItemSize.Large -> buildVerticalLargeCarousel(it.contents)
                    CarouselItemSize.Medium -> buildVerticalMediumCarousel(it.contents)
                    else -> {}
                }
            } else {
                when (it.itemSize) {
                    CarouselItemSize.Medium -> buildHorizontalMediumCarousel(it.contents)
                    else -> {}
                }
            }
        }
    }

    /**
     * An empty list adds no models. Each entry's id becomes the Epoxy model id, so ids are
     * expected to differ within one list.
     */
    private fun buildVerticalLargeCarousel(homeWidgetContentList: List<HomeWidgetContent>) {
        homeWidgetContentList.forEach {
            ItemVerticalLargeContentBindingModel_().apply {
                id(it.id)
                content(it)
                // Reads the content from the clicked model rather than the loop variable, so the
                // callback gets the entry that model was built with.
                clickListener { model, _, _, _ ->
                    contentSelected?.invoke(model.content())
                }
                // Runs on every bind, including when a recycled view is bound again. That is why
                // the card color, scale type and image request are set again each time.
                onBind { model, holder, _ ->
                    with(holder.dataBinding) {
                        // Marks every binding expression dirty so the layout re-evaluates them
                        // against the newly bound content.
                        holder.dataBinding?.invalidateAll()
                        val context = root.context
                        val content = model.content()
                        (this as ItemVerticalLargeContentBinding).apply {
                            cardView.setCardBackgroundColor(Color.TRANSPARENT)
                            imgDefaultIcon.scaleType = ImageView.ScaleType.CENTER_CROP
                            // The Glide request comes from the root view's context and loads the
                            // entry's imageUrl.
                            val request = context.getGlideC().load(content.imageUrl)
                            request.prepareFor(root)
                            // The same gradient is shown while loading and when loading fails, so
                            // the image area is filled either way.
                            request.placeholder(R.drawable.gradient_slate_rectangle)
                                .error(R.drawable.gradient_slate_rectangle)
                                .loadInto(imgDefaultIcon)
                        }
                    }
                }
            }.also { model -> add(model) }
        }
    }

    /**
     * Follows the same steps as the large builder, using the vertical medium model and binding.
     */
    private fun buildVerticalMediumCarousel(homeWidgetContentList: List<HomeWidgetContent>) {
        homeWidgetContentList.forEach {
            ItemVerticalMediumContentBindingModel_().apply {
                id(it.id)
                content(it)
                clickListener { model, _, _, _ -> contentSelected?.invoke(model.content()) }
                onBind { model, holder, _ ->
                    with(holder.dataBinding) {
                        holder.dataBinding?.invalidateAll()
                        val context = root.context
                        val content = model.content()
                        (this as ItemVerticalMediumContentBinding).apply {
                            cardView.setCardBackgroundColor(Color.TRANSPARENT)
                            imgDefaultIcon.scaleType = ImageView.ScaleType.CENTER_CROP
                            val request = context.getGlideC().load(content.imageUrl)
                            request.prepareFor(root)
                            request.placeholder(R.drawable.gradient_slate_rectangle)
                                .error(R.drawable.gradient_slate_rectangle)
                                .loadInto(imgDefaultIcon)
                        }
                    }
                }
            }.also { model -> add(model) }
        }
    }

    /**
     * Follows the same steps as the vertical builders, using the horizontal medium model and
     * binding.
     */
    private fun buildHorizontalMediumCarousel(homeWidgetContentList: List<HomeWidgetContent>) {
        homeWidgetContentList.forEach {
            ItemHorizontalMediumContentBindingModel_().apply {
                id(it.id)
                content(it)
                clickListener { model, _, _, _ -> contentSelected?.invoke(model.content()) }
                onBind { model, holder, _ ->
                    with(holder.dataBinding) {
                        holder.dataBinding?.invalidateAll()
                        val context = root.context
                        val content = model.content()
                        (this as ItemHorizontalMediumContentBinding).apply {
                            cardView.setCardBackgroundColor(Color.TRANSPARENT)
                            imgDefaultIcon.scaleType = ImageView.ScaleType.CENTER_CROP
                            val request = context.getGlideC().load(content.imageUrl)
                            request.prepareFor(root)
                            request.placeholder(R.drawable.gradient_slate_rectangle)
                                .error(R.drawable.gradient_slate_rectangle)
                                .loadInto(imgDefaultIcon)
                        }
                    }
                }
            }.also { model -> add(model) }
        }
    }

    /**
     * setData makes Epoxy rebuild the models through buildModels with this content.
     */
    fun setContentList(allCarouselContent: HomeWidgetCarouselContent) {
        this.allCarouselContent = allCarouselContent
        setData(this.allCarouselContent)
    }
}
