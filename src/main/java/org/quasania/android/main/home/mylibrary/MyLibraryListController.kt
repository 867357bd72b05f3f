/*
 * Turns a bookmarks view item into Epoxy rows for a library list. setBookmarks stores the item and
 * calls setData, and buildModels then reads that stored copy, turning each PlaybackProgress into a
 * clip row and each PlayableItem into a daily, moment or course row based on its course settings.
 * Every row gets click callbacks that forward to the two public handlers, and a bind callback that
 * loads its icon, track-bar image and cover through Glide. The context is used only to pick the
 * dark or light track-bar resource. clearLambdas drops both handlers, after which row clicks do
 * nothing.
 */
package org.quasania.android.main.home.mylibrary

import android.content.Context
import android.view.View
import android.widget.ImageView
import callbacks.ItemAction
import com.airbnb.epoxy.DataBindingEpoxyModel
import com.airbnb.epoxy.TypedEpoxyController
import com.bumptech.glide.Glide
import content.ContentItem
import content.LibraryItem
import content.PlayableItem
import content.PlaybackProgress
import imageloading.ImageLoading
import models.ClipRowModel
import models.CourseRowModel
import models.DailyRowModel
import models.MomentDailyRowModel
import org.quasania.android.R
import org.quasania.android.databinding.ItemBookmarkedDailyBinding
import org.quasania.android.databinding.ItemBookmarkedMomentBinding
import org.quasania.android.databinding.ItemClipHorizontalRowBinding
import org.quasania.android.databinding.ItemCourseHorizontalRowBinding
import targets.ImageTarget
import theme.ColorResolver
import viewitems.BookmarksViewItem

class MyLibraryListController(private val context: Context) : TypedEpoxyController<BookmarksViewItem>() {

    /**
     * Holds the last value given to setBookmarks and stays null until the first call. Both
     * buildModels and the item-selected callbacks read this field, not the Epoxy data argument.
     */
    private var bookmarks: BookmarksViewItem? = null

    /**
     * Gets the entry of bookmarks.items at the clicked adapter position, for all four row types.
     */
    var itemSelected: ItemAction? = null
    /**
     * Gets the row's own item rather than the bookmarks entry: the PlaybackProgress for clip rows,
     * or a newly built PlayableItem wrapping the ContentItem for the other rows.
     */
    var onMoreOptionsClicked: ItemAction? = null

    /**
     * The field must be assigned before setData, because setData leads to buildModels, which reads
     * the field.
     */
    fun setBookmarks(viewItem: BookmarksViewItem) {
        this.bookmarks = viewItem
        setData(viewItem)
    }

    /**
     * The data parameter is ignored. With no stored bookmarks or an empty list, no models are
     * added, so the list shows empty.
     */
    override fun buildModels(data: BookmarksViewItem?) {
        val bookmarks = this.bookmarks ?: return
        val subList = bookmarks.items
        if (subList.isEmpty()) return
        buildSublist(subList)
    }

    /**
     * An item that is neither a PlayableItem nor a PlaybackProgress adds no row.
     */
    private fun buildSublist(items: List<LibraryItem>) {
        items.forEach {
            when (it) {
                is PlayableItem -> buildPlayableCourse(it)
                is PlaybackProgress -> buildClipRow(it)
            }
        }
    }

    /**
     * The daily flag is checked before moment. A course marked both daily and moment gets a daily
     * row, a moment course that is not daily gets a moment row, and any other course gets a course
     * row.
     */
    private fun buildPlayableCourse(playableItem: PlayableItem) {
        val isDaily = playableItem.course().settings.daily
        val contentItem = playableItem.item

        if (isDaily) {
            buildDailyRow(contentItem)
        } else {
            if (playableItem.course().moment) {
                buildMomentDailyRow(contentItem)
            } else {
                buildCourseRow(contentItem)
            }
        }
    }

    /**
     * The clip id keys this row in Epoxy's diffing, while the rows built from courses use the
     * content item id.
     */
    private fun buildClipRow(item: PlaybackProgress) {
        add(ClipRowModel().apply {
            id(item.clip.id)
            item(item)
            // These function references route the model's callbacks into this controller, which
            // then reads the current handler fields at click time.
            onMoreOptionsClick(::clipRowMoreOptionsClicked)
            onItemClick(::clipRowItemSelected)
            onBind(::bindClipRow)
        })
    }

    private fun clipRowMoreOptionsClicked(model: ClipRowModel, unused: DataBindingEpoxyModel.DataBindingHolder, view: View, position: Int) {
        // The row's PlaybackProgress is passed as is, with the adapter position.
        onMoreOptionsClicked?.invoke(model.item(), position)
    }

    private fun clipRowItemSelected(model: ClipRowModel, unused: DataBindingEpoxyModel.DataBindingHolder, view: View, position: Int) {
        // A position outside bookmarks.items returns without calling the handler. The lookup is by
        // adapter position, not by the model's own item.
        val bookmarkedItem = bookmarks?.items?.getOrNull(position) ?: return
        itemSelected?.invoke(bookmarkedItem, position)
    }

    private fun bindClipRow(model: ClipRowModel, viewBinding: DataBindingEpoxyModel.DataBindingHolder, position: Int) {
        // Forces every data-binding expression to be re-evaluated for this model before the images
        // below are set by hand.
        viewBinding.dataBinding?.invalidateAll()

        val view = viewBinding.dataBinding.root
        val itemProgress = model.item()
        val clip = itemProgress.clip
        val contentItem = itemProgress.item

        // The cast throws if the model's layout produces a different binding class.
        val binding = viewBinding.dataBinding as ItemClipHorizontalRowBinding

        binding.icon.setImageResource(contentItem.iconRes)

        val trackBarsImageView = binding.trackBars
        if (clip.showTrackBars) {
            // The theme check uses the controller's context, not the row view's. For example, in
            // dark theme it loads track_bars_dark.
            val trackBarsId = if (ColorResolver.isDarkTheme(context)) R.raw.track_bars_dark else R.raw.track_bars
            Glide.with(view.context)
                .load(trackBarsId)
                .into(ImageTarget(trackBarsImageView, 1))
        } else {
            // Rows without track bars show the static vertical-bars drawable instead.
            ImageLoading.loadInto(
                Glide.with(view.context)
                    .load(R.drawable.ic_vertical_bars),
                trackBarsImageView
            )
        }

        val imageView = binding.cover
        val uri = contentItem.coverUri

        // Fit-center covers use the slate gradient as both placeholder and error image, and skip
        // applyViewOptions. Center-crop covers pass through applyViewOptions first, and the
        // placeholder and error are added afterward.
        if (contentItem.fitCenterCover) {
            imageView.scaleType = ImageView.ScaleType.FIT_CENTER
            val request = ImageLoading.requestManager(view.context)
                .load(uri)
                .placeholder(R.drawable.gradient_slate_rectangle)
                .error(R.drawable.gradient_slate_rectangle)
            ImageLoading.loadInto(request, imageView)
        } else {
            imageView.scaleType = ImageView.ScaleType.CENTER_CROP
            val request = ImageLoading.requestManager(view.context)
                .load(uri)
            ImageLoading.applyViewOptions(request, view)
            ImageLoading.loadInto(
                request
                    .placeholder(R.drawable.gradient_slate_rectangle)
                    .error(R.drawable.gradient_slate_rectangle),
                imageView
            )
        }
    }

    /**
     * Course rows are keyed by the content item id, so the same content bookmarked twice would
     * produce two rows with one id.
     */
    private fun buildCourseRow(contentItem: ContentItem) {
        add(
            CourseRowModel()
                .id(contentItem.id)
                .course(contentItem)
                .onMoreOptionsClick(::courseRowMoreOptionsClicked)
                .onItemClick(::courseRowItemSelected)
                .onBind(::bindCourseRow)
        )
    }

    private fun courseRowMoreOptionsClicked(model: CourseRowModel, unused: DataBindingEpoxyModel.DataBindingHolder, view: View, position: Int) {
        // A new PlayableItem is built around the model's ContentItem, so the handler does not get
        // the instance stored in bookmarks.
        onMoreOptionsClicked?.invoke(PlayableItem(model.course()), position)
    }

    private fun courseRowItemSelected(model: CourseRowModel, unused: DataBindingEpoxyModel.DataBindingHolder, view: View, position: Int) {
        val item = bookmarks?.items?.getOrNull(position) ?: return
        itemSelected?.invoke(item, position)
    }

    /**
     * Follows the same steps as the clip row, except that the icon, track-bar flag and cover all
     * come directly from the model's ContentItem.
     */
    private fun bindCourseRow(model: CourseRowModel, viewBinding: DataBindingEpoxyModel.DataBindingHolder, position: Int) {
        viewBinding.dataBinding?.invalidateAll()

        val view = viewBinding.dataBinding.root
        val contentItem = model.course()

        val courseBinding = viewBinding.dataBinding as ItemCourseHorizontalRowBinding

        // The icon here is read from the model again rather than from contentItem, which refers to
        // the same course.
        courseBinding.icon.setImageResource(model.course().iconRes)

        val trackBarsImageView = courseBinding.trackBars
        if (contentItem.showTrackBars) {
            val trackBarsId = if (ColorResolver.isDarkTheme(context)) R.raw.track_bars_dark else R.raw.track_bars
            Glide.with(view.context)
                .load(trackBarsId)
                .into(ImageTarget(trackBarsImageView, 1))
        } else {
            ImageLoading.loadInto(
                Glide.with(view.context)
                    .load(R.drawable.ic_vertical_bars),
                trackBarsImageView
            )
        }

        val imageView = courseBinding.cover
        val uri = contentItem.coverUri

        if (contentItem.fitCenterCover) {
            imageView.scaleType = ImageView.ScaleType.FIT_CENTER
            val request = ImageLoading.requestManager(view.context)
                .load(uri)
                .placeholder(R.drawable.gradient_slate_rectangle)
                .error(R.drawable.gradient_slate_rectangle)
            ImageLoading.loadInto(request, imageView)
        } else {
            imageView.scaleType = ImageView.ScaleType.CENTER_CROP
            val request = ImageLoading.requestManager(view.context)
                .load(uri)
            ImageLoading.applyViewOptions(request, view)
            ImageLoading.loadInto(
                request
                    .placeholder(R.drawable.gradient_slate_rectangle)
                    .error(R.drawable.gradient_slate_rectangle),
                imageView
            )
        }
    }

    private fun buildDailyRow(contentItem: ContentItem) {
        // A missing subtitle falls back to the title. For example, a null subtitle with the title
        // "Focus" shows "Focus".
        val subtitle = contentItem.subtitle ?: contentItem.title

        add(
            DailyRowModel()
                .id(contentItem.id)
                .course(contentItem)
                .subtitle(subtitle)
                .onMoreOptionsClick(::dailyRowMoreOptionsClicked)
                .onItemClick(::dailyRowItemSelected)
                .onBind(::bindDailyRow)
        )
    }

    private fun dailyRowMoreOptionsClicked(model: DailyRowModel, unused: DataBindingEpoxyModel.DataBindingHolder, view: View, position: Int) {
        // Like the course row, this passes a fresh PlayableItem wrapper to the handler.
        onMoreOptionsClicked?.invoke(PlayableItem(model.course()), position)
    }

    private fun dailyRowItemSelected(model: DailyRowModel, unused: DataBindingEpoxyModel.DataBindingHolder, view: View, position: Int) {
        val item = bookmarks?.items?.getOrNull(position) ?: return
        itemSelected?.invoke(item, position)
    }

    /**
     * The daily layout has no icon view, and its cover is always center-cropped whatever
     * fitCenterCover says.
     */
    private fun bindDailyRow(model: DailyRowModel, viewBinding: DataBindingEpoxyModel.DataBindingHolder, position: Int) {
        viewBinding.dataBinding?.invalidateAll()

        val view = viewBinding.dataBinding.root
        val contentItem = model.course()

        val dailyBinding = viewBinding.dataBinding as ItemBookmarkedDailyBinding

        val trackBarsImageView = dailyBinding.trackBars
        if (contentItem.showTrackBars) {
            val trackBarsId = if (ColorResolver.isDarkTheme(context)) R.raw.track_bars_dark else R.raw.track_bars
            Glide.with(view.context)
                .load(trackBarsId)
                .into(ImageTarget(trackBarsImageView, 1))
        } else {
            ImageLoading.loadInto(
                Glide.with(view.context)
                    .load(R.drawable.ic_vertical_bars),
                trackBarsImageView
            )
        }

        val imageView = dailyBinding.cover
        val uri = contentItem.coverUri

        // Unlike the clip and course rows, fitCenterCover is not consulted here.
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP

        val request = ImageLoading.requestManager(view.context)
            .load(uri)
        ImageLoading.applyViewOptions(request, view)
        ImageLoading.loadInto(
            request
                .placeholder(R.drawable.gradient_slate_rectangle)
                .error(R.drawable.gradient_slate_rectangle),
            imageView
        )
    }

    private fun buildMomentDailyRow(contentItem: ContentItem) {
        // Uses the same title fallback as the daily row.
        val subtitle = contentItem.subtitle ?: contentItem.title

        add(
            MomentDailyRowModel()
                .id(contentItem.id)
                .course(contentItem)
                .subtitle(subtitle)
                .onMoreOptionsClick(::momentDailyRowMoreOptionsClicked)
                .onItemClick(::momentDailyRowItemSelected)
                .onBind(::bindMomentDailyRow)
        )
    }

    private fun momentDailyRowMoreOptionsClicked(model: MomentDailyRowModel, unused: DataBindingEpoxyModel.DataBindingHolder, view: View, position: Int) {
        // Forwards a fresh PlayableItem built from the model's course to the more-options handler.
        onMoreOptionsClicked?.invoke(PlayableItem(model.course()), position)
    }

    private fun momentDailyRowItemSelected(model: MomentDailyRowModel, unused: DataBindingEpoxyModel.DataBindingHolder, view: View, position: Int) {
        val item = bookmarks?.items?.getOrNull(position) ?: return
        itemSelected?.invoke(item, position)
    }

    /**
     * Binds the same way as the daily row, but through the moment binding class. The cover is
     * likewise always center-cropped, and no icon is set.
     */
    private fun bindMomentDailyRow(model: MomentDailyRowModel, viewBinding: DataBindingEpoxyModel.DataBindingHolder, position: Int) {
        viewBinding.dataBinding?.invalidateAll()

        val view = viewBinding.dataBinding.root
        val contentItem = model.course()

        val momentBinding = viewBinding.dataBinding as ItemBookmarkedMomentBinding

        val trackBarsImageView = momentBinding.trackBars
        if (contentItem.showTrackBars) {
            val trackBarsId = if (ColorResolver.isDarkTheme(context)) R.raw.track_bars_dark else R.raw.track_bars
            Glide.with(view.context)
                .load(trackBarsId)
                .into(ImageTarget(trackBarsImageView, 1))
        } else {
            ImageLoading.loadInto(
                Glide.with(view.context)
                    .load(R.drawable.ic_vertical_bars),
                trackBarsImageView
            )
        }

        val imageView = momentBinding.cover
        val uri = contentItem.coverUri

        imageView.scaleType = ImageView.ScaleType.CENTER_CROP

        val request = ImageLoading.requestManager(view.context)
            .load(uri)
        ImageLoading.applyViewOptions(request, view)
        ImageLoading.loadInto(
            request
                .placeholder(R.drawable.gradient_slate_rectangle)
                .error(R.drawable.gradient_slate_rectangle),
            imageView
        )
    }

    /**
     * After this call, models that were already built still route clicks here, but both handlers
     * are null, so the clicks do nothing until new handlers are assigned.
     */
    fun clearLambdas() {
        itemSelected = null
        onMoreOptionsClicked = null
    }
}
