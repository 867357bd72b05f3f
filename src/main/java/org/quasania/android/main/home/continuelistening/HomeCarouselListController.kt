/*
 * Builds home carousel rows from a list of playback items in three kinds: course items whose media
 * is a moment, other course items, and clips. Callers hand the list to setItemList, which stores
 * it and requests a rebuild, and buildModels then reads that stored list rather than its argument.
 * Every model id starts with typeId, a random UUID unless one is given. Click handlers look up the
 * tapped position in the stored list and report it through itemSelected, and each row reloads its
 * image when bound.
 */
package org.quasania.android.main.home.continuelistening

import android.widget.ImageView
import carousel.ClipCarouselModel_
import carousel.CourseCarouselModel_
import carousel.MomentCarouselModel_
import com.airbnb.epoxy.TypedEpoxyController
import com.bumptech.glide.Glide
import content.ClipContent
import content.CourseContent
import content.PlaybackContent
import imageloader.ImageLoader
import imageutils.forView
import imageutils.loadInto
import java.util.UUID
import org.quasania.android.R
import org.quasania.android.databinding.ItemClipHomeCarouselBinding
import org.quasania.android.databinding.ItemHomeCarouselBinding
import org.quasania.android.databinding.ItemHomeCarouselMomentBinding

class HomeCarouselListController(private val typeId: String = UUID.randomUUID().toString()) : TypedEpoxyController<List<PlaybackContent>>() {

    /**
     * Receives the item at the clicked adapter position together with that position; while null,
     * clicks do nothing.
     */
    var itemSelected: ((model: PlaybackContent, position: Int) -> Unit)? = null

    /**
     * Assigned only in setItemList; while it is null, buildModels adds no rows, even if setData
     * was called directly.
     */
    private var itemList: List<PlaybackContent>? = null

    override fun buildModels(data: List<PlaybackContent>?) {
        // Reads itemList, not data, so a direct setData call builds from whatever list setItemList
        // stored last.
        itemList?.forEach { item ->
            if (item is CourseContent) {
                // Moments are tested first because they are also CourseContent, so the plain
                // course branch below only sees non-moment courses.
                if (item.mediaContent().isMoment) {
                    buildMomentRow(item)
                    return@forEach
                }
            }

            if (item is CourseContent) {
                buildCourseRow(item)
                return@forEach
            }

            // Items that are neither courses nor clips add no row.
            if (item is ClipContent) {
                buildClipRow(item)
            }
        }
    }

    /**
     * Adds one clip row whose id joins typeId, "_clip_" and the content id, so typeId "abc" and
     * content id "42" give "abc_clip_42". A click at a position outside the stored list finds no
     * item through getOrNull, and no callback runs.
     */
    private fun buildClipRow(item: ClipContent) {
        ClipCarouselModel_()
            .id(typeId + "_clip_" + item.contentId())
            .clipContent(item)
            .clickListener { _, _, _, position ->
                itemList?.getOrNull(position)?.let { itemSelected?.invoke(it, position) }
            }
            .onBind { model, holder, _ ->
                holder.dataBinding?.invalidateAll()
                val root = holder.dataBinding.root
                val media = model.clipContent().media()
                val binding = holder.dataBinding as ItemClipHomeCarouselBinding
                // Colour 0 is fully transparent, so the card draws no background of its own.
                binding.card.setCardBackgroundColor(0)
                val image = binding.image
                val imageUri = media.imageUri
                // When fitCenterImage is set, the whole image is shown scaled inside the view,
                // loaded without forView. Otherwise it is cropped to fill the view and the load
                // also goes through forView(root). Both paths use the slate gradient as
                // placeholder and error image.
                if (media.fitCenterImage) {
                    image.scaleType = ImageView.ScaleType.FIT_CENTER
                    ImageLoader.with(root.context).load(imageUri)
                        .placeholder(R.drawable.gradient_slate_rectangle)
                        .error(R.drawable.gradient_slate_rectangle)
                        .loadInto(image)
                } else {
                    image.scaleType = ImageView.ScaleType.CENTER_CROP
                    ImageLoader.with(root.context).load(imageUri)
                        .forView(root)
                        .placeholder(R.drawable.gradient_slate_rectangle)
                        .error(R.drawable.gradient_slate_rectangle)
                        .loadInto(image)
                }
            }
            .also { add(it) }
    }

    private fun buildMomentRow(item: CourseContent) {
        val moment = item.mediaContent()
        // Falls back to title only when secondaryTitle is null; for example, a null secondaryTitle
        // with the title "Calm" shows "Calm".
        val title = moment.secondaryTitle ?: moment.title

        MomentCarouselModel_()
            .id(typeId + "_moment_" + item.contentId())
            .moment(moment)
            .title(title)
            .clickListener { _, _, _, position ->
                itemList?.getOrNull(position)?.let { itemSelected?.invoke(it, position) }
            }
            .onBind { model, holder, _ ->
                holder.dataBinding?.invalidateAll()
                val root = holder.dataBinding.root
                val boundMoment = model.moment()
                val binding = holder.dataBinding as ItemHomeCarouselMomentBinding
                val image = binding.image
                // The vertical-bars drawable goes into the image first, and the moment image load
                // below then targets the same view.
                Glide.with(root.context).load(R.drawable.ic_vertical_bars).loadInto(image)
                image.scaleType = ImageView.ScaleType.CENTER_CROP
                ImageLoader.with(root.context).load(boundMoment.momentImageUri)
                    .forView(root)
                    .placeholder(R.drawable.gradient_slate_rectangle)
                    .error(R.drawable.gradient_slate_rectangle)
                    .loadInto(image)
            }
            .also { add(it) }
    }

    /**
     * Course ids use a bare "_" separator, giving "abc_42" for typeId "abc" and content id "42",
     * unlike the "_clip_" and "_moment_" ids of the other rows.
     */
    private fun buildCourseRow(item: CourseContent) {
        CourseCarouselModel_()
            .id(typeId + "_" + item.contentId())
            .media(item.media())
            .clickListener { _, _, _, position ->
                itemList?.getOrNull(position)?.let { itemSelected?.invoke(it, position) }
            }
            .onBind { model, holder, _ ->
                holder.dataBinding?.invalidateAll()
                val root = holder.dataBinding.root
                val media = model.media()
                val binding = holder.dataBinding as ItemHomeCarouselBinding
                binding.card.setCardBackgroundColor(0)
                val image = binding.image
                val imageUri = media.imageUri
                // Chooses the scale type and loading path by the same fitCenterImage rule as the
                // clip row.
                if (media.fitCenterImage) {
                    image.scaleType = ImageView.ScaleType.FIT_CENTER
                    ImageLoader.with(root.context).load(imageUri)
                        .placeholder(R.drawable.gradient_slate_rectangle)
                        .error(R.drawable.gradient_slate_rectangle)
                        .loadInto(image)
                } else {
                    image.scaleType = ImageView.ScaleType.CENTER_CROP
                    ImageLoader.with(root.context).load(imageUri)
                        .forView(root)
                        .placeholder(R.drawable.gradient_slate_rectangle)
                        .error(R.drawable.gradient_slate_rectangle)
                        .loadInto(image)
                }
            }
            .also { add(it) }
    }

    /**
     * The list is stored before setData so the rebuild it requests, and any later click lookups,
     * read the new list.
     */
    fun setItemList(itemList: List<PlaybackContent>) {
        this.itemList = itemList
        setData(itemList)
    }
}
