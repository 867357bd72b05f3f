/*
 * Turns a paged list of playback history entries into Epoxy rows, grouped under one date header
 * per local day. submitList stores the network flag and the playing state, precomputes counted
 * titles for repeated dailies and moments on each day, then forces a model build and hands the
 * items to the paging base class. The base class calls buildItemModel for each position, which
 * maps the entry through the domain mapper, applies any counted title and picks a clip, course or
 * daily row. addModels then groups the built rows by the start-of-day time each one carries and
 * puts a header before each group. setup and detach add and remove the paging scroll listener on a
 * RecyclerView.
 */
package org.quasania.android.main.home.mylibrary.playbackhistory

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import bookmarks.CourseModel
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.paging.PagedListEpoxyController
import com.bumptech.glide.Glide
import dailies.DailyType
import databinding.ClipRowBinding
import databinding.CourseRowBinding
import databinding.HistoryDailyRowBinding
import filters.FilterOption
import formatting.PlaybackHistoryFormatter
import history.DomainMapRequest
import history.DomainMapper
import history.PagingScrollListener
import history.PlaybackHistoryViewItem
import history.PlayingContentState
import imageloading.AppImageLoader
import imageutils.loadInto
import imageutils.withView
import java.time.Duration
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZoneOffset
import media.MediaContent
import org.quasania.android.R
import playable.ClipContent
import playable.CourseContent
import playable.PlaybackContent
import playback.PlaybackItem
import rows.ClipRowModel_
import rows.CourseRowModel_
import rows.DailyRowModel_
import rows.DateHeaderModel
import rows.LoadingRowModel
import rows.NoNetworkRowModel
import theme.isDarkModeOn

class PlaybackHistoryListController(
	private val domainMapper: DomainMapper,
	private val playbackHistoryFormatter: PlaybackHistoryFormatter,
	private val context: Context,
) : PagedListEpoxyController<PlaybackItem>() {

	var selectedFilter: FilterOption? = null
	var onMoreOptionsClicked: ((PlaybackContent, position: Int) -> Unit)? = null
	var contentSelected: ((PlaybackContent) -> Unit)? = null
	var onPageChanged: ((newPage: Int, totalItemCount: Int) -> Unit)? = null

	private var loadingModel: LoadingRowModel? = null
	/**
	 * Built with this controller; it is added and removed only through setup and detach.
	 */
	private val scrollListener = PagingScrollListener(this)
	/**
	 * Read in buildItemModel to choose between a loader row and a no-network row for empty
	 * positions.
	 */
	private var isNetworkAvailable = true
	private var currentlyPlaying: PlayingContentState? = null
	private var dailyType: DailyType = DailyType.None
	/**
	 * Snapshot of the last submitted items; buildRepeatedNamesTitle reads it, and a null value
	 * yields an empty title map.
	 */
	var dataList: List<PlaybackItem>? = null
	/**
	 * Outer key is the start of the local play day in epoch seconds; inner map goes from item id
	 * to the title with its count.
	 */
	private var repeatedNamesTitles: Map<Long, Map<String, String>> = mapOf()

	public override fun buildItemModel(
		currentPosition: Int,
		item: PlaybackItem?,
	): EpoxyModel<*> {
		val model: EpoxyModel<*>
		val zoneId = ZoneId.systemDefault()
		var contentItem: PlaybackContent? = null
		if (item != null) {
			// The current playing state goes into the mapping so that rows can show their playing
			// indicator.
			val mappedItem = domainMapper.map(DomainMapRequest(item, currentlyPlaying))
			// Built the same way as the keys in buildRepeatedNamesTitle (local start of day,
			// ZoneOffset.MIN), so that the lookup below finds that day's titles.
			val unixTime = LocalDateTime.ofInstant(item.playedAt.toInstant(), zoneId).toLocalDate().atStartOfDay()
				.toEpochSecond(ZoneOffset.MIN)
			val newSubtitle = repeatedNamesTitles.get(unixTime)?.get(mappedItem?.contentId())
			// Repeated titles on the same day are shown with their running count
			contentItem = if (newSubtitle != null) {
				mappedItem?.withContent(mappedItem.content().copy(newSubtitle))
			} else {
				mappedItem
			}
		}
		// contentItem is non-null only when item was non-null, so the !! below holds; an item the
		// mapper returns null for also falls through to the loader branch.
		if (contentItem != null) {
			// Every row built for one day gets the same start-of-day value, which addModels later
			// groups on.
			val timeStamp = LocalDateTime.ofInstant(item!!.playedAt.toInstant(), zoneId).toLocalDate().atStartOfDay()
			val itemId = item.id
			if (contentItem is CourseContent) {
				if (contentItem.isDaily()) {
					model = buildDailyRow(itemId, contentItem as CourseContent, timeStamp)
				} else {
					model = buildCourseRow(itemId, contentItem as CourseContent, timeStamp)
				}
			} else {
				// Any mapped content that is not CourseContent is cast to ClipContent, and the
				// cast throws for any other type.
				model = buildClipRow(itemId, contentItem as ClipContent, timeStamp)
			}

		} else {
			if (isNetworkAvailable) {
				// Fixed ids mean that every empty position yields a model with the same id;
				// addModels keeps only the first of them.
				model = LoadingRowModel().id("loader")
			} else {
				model = NoNetworkRowModel().id("no_network")
			}
		}

		return model
	}

	private fun buildClipRow(
		itemId: String,
		item: ClipContent,
		timeStamp: LocalDateTime,
	): EpoxyModel<*> = ClipRowModel_().apply {
		// The row id is derived from the item id, so a row keeps its identity across rebuilds.
		id(itemId.hashCode().toLong())
		lastPlaybackTime(timeStamp.toEpochSecond(ZoneOffset.MIN))
		item(item)
		// The controller's callback is read at click time, so reassigning it or calling
		// clearLambdas takes effect without a rebuild, and a null callback makes the click do
		// nothing.
		onMoreOptionsClicked { model, parentView, clickedView, position ->
			onMoreOptionsClicked?.invoke(model.item(), position)
		}
		onRowClicked { model, parentView, clickedView, position ->
			contentSelected?.invoke(model.item())
		}
		// Views are recycled, so every bind sets the indicator, scale type and artwork again
		// instead of relying on what the previous row left behind.
		onBind { model, view, position ->
			view.dataBinding?.invalidateAll()
			val context = view.dataBinding.root.context
			val clip: ClipContent = model.item()
			val animateArtEntry = clip.clip.isPlaying
			val clipRowBinding = view.dataBinding as ClipRowBinding

			val content: MediaContent = clip.media
			clipRowBinding.typeIcon.setImageResource(content.iconRes)
			if (animateArtEntry) {
				val trackBars = Glide.with(context)
					.load(
						if (this@PlaybackHistoryListController.context.isDarkModeOn == true) R.raw.track_bars_dark
						else R.raw.track_bars,
					)
				// Plays the animated bars in the indicator
				trackBars.N(
					l4.c(clipRowBinding.playingIndicator, 1),
					null,
					trackBars,
					o4.h_2.a
				)

			} else {
				// Rows that are not playing get the static bars drawable in place of the
				// animation.
				Glide.with(context).load(R.drawable.ic_vertical_bars).loadInto(clipRowBinding.playingIndicator)
			}
			if (content.fitImage) {
				// Fitted images keep the whole picture and show the gradient both while loading
				// and on error; other images are cropped to fill.
				clipRowBinding.artwork.scaleType = android.widget.ImageView.ScaleType.FIT_CENTER
				AppImageLoader.with(context)
					.load(content.imageUri)
					.placeholder(R.drawable.gradient_slate_rectangle)
					.error(R.drawable.gradient_slate_rectangle)
					.loadInto(clipRowBinding.artwork)
			} else {
				clipRowBinding.artwork.scaleType = android.widget.ImageView.ScaleType.CENTER_CROP
				AppImageLoader.with(context)
					.load(content.imageUri)
					.withView(view.dataBinding.root)
					.s(R.drawable.gradient_slate_rectangle)
					.g(R.drawable.gradient_slate_rectangle)
					.loadInto(clipRowBinding.artwork)
			}
		}
	}

	private fun buildCourseRow(
		itemId: String,
		item: CourseContent,
		timeStamp: LocalDateTime,
	): EpoxyModel<*> = CourseRowModel_().apply {
		id(itemId.hashCode().toLong())
		lastPlaybackTime(timeStamp.toEpochSecond(ZoneOffset.MIN))
		course(item.course)
		onMoreOptionsClicked { model, parentView, clickedView, position ->
			onMoreOptionsClicked?.invoke(CourseContent(model.course()), position)
		}
		onRowClicked { model, parentView, clickedView, position ->
			contentSelected?.invoke(CourseContent(model.course()))
		}
		onBind { model, view, position ->
			val cardBinding = view
			cardBinding.dataBinding?.invalidateAll()
			val context = cardBinding.dataBinding.root.context
			val course = model.course()
			// The course's own playing flag decides whether the indicator is animated, as with
			// clips.
			val animateArtEntry = course.isPlaying

			val courseRowBinding = cardBinding.dataBinding as CourseRowBinding
			courseRowBinding.typeIcon.setImageResource(course.iconRes)
			if (animateArtEntry) {
				val trackBars = Glide.with(context)
					.load(
						if (this@PlaybackHistoryListController.context.isDarkModeOn == true) R.raw.track_bars_dark
						else R.raw.track_bars,
					)
				trackBars.N(
					l4.c(courseRowBinding.playingIndicator, 1),
					null,
					trackBars,
					o4.h_2.a
				)

			} else {
				Glide.with(context).load(R.drawable.ic_vertical_bars).loadInto(courseRowBinding.playingIndicator)
			}
			val imageUri = course.imageUri
			// Without an image URI the artwork shows the placeholder.
			if (imageUri != null) {
				if (course.fitImage) {
					courseRowBinding.artwork.scaleType = android.widget.ImageView.ScaleType.FIT_CENTER
					AppImageLoader.with(context)
						.load(imageUri)
						.placeholder(R.drawable.gradient_slate_rectangle)
						.error(R.drawable.gradient_slate_rectangle)
						.loadInto(courseRowBinding.artwork)
				} else {
					courseRowBinding.artwork.scaleType = android.widget.ImageView.ScaleType.CENTER_CROP
					AppImageLoader.with(context)
						.load(imageUri)
						.withView(cardBinding.dataBinding.root)
						.s(R.drawable.gradient_slate_rectangle)
						.g(R.drawable.gradient_slate_rectangle)
						.loadInto(courseRowBinding.artwork)
				}
			} else {
				courseRowBinding.artwork.scaleType = android.widget.ImageView.ScaleType.CENTER_CROP
				// The gradient is loaded directly so a recycled view does not keep the previous
				// course's artwork.
				Glide.with(context).load(R.drawable.gradient_slate_rectangle).loadInto(courseRowBinding.artwork)
			}
		}
	}

	/**
	 * Same layout logic as buildCourseRow, but bound to the daily row binding; buildItemModel
	 * picks it when the content reports isDaily.
	 */
	private fun buildDailyRow(
		itemId: String,
		item: CourseContent,
		timeStamp: LocalDateTime,
	): EpoxyModel<*> = DailyRowModel_().apply {
		id(itemId.hashCode().toLong())
		lastPlaybackTime(timeStamp.toEpochSecond(ZoneOffset.MIN))
		course(item.course)
		onMoreOptionsClicked { model, parentView, clickedView, position ->
			onMoreOptionsClicked?.invoke(CourseContent(model.course()), position)
		}
		onRowClicked { model, parentView, clickedView, position ->
			contentSelected?.invoke(CourseContent(model.course()))
		}
		onBind { model, view, position ->
			val cardBinding = view
			cardBinding.dataBinding?.invalidateAll()
			val context = cardBinding.dataBinding.root.context
			val daily = model.course()
			val animateArtEntry = daily.isPlaying

			val courseRowBinding = cardBinding.dataBinding as HistoryDailyRowBinding
			courseRowBinding.typeIcon.setImageResource(daily.iconRes)
			if (animateArtEntry) {
				val trackBars = Glide.with(context)
					.load(
						if (this@PlaybackHistoryListController.context.isDarkModeOn == true) R.raw.track_bars_dark
						else R.raw.track_bars,
					)
				trackBars.N(
					l4.c(courseRowBinding.playingIndicator, 1),
					null,
					trackBars,
					o4.h_2.a
				)

			} else {
				Glide.with(context).load(R.drawable.ic_vertical_bars).loadInto(courseRowBinding.playingIndicator)
			}
			val imageUri = daily.imageUri
			if (imageUri != null) {
				if (daily.fitImage) {
					courseRowBinding.artwork.scaleType = android.widget.ImageView.ScaleType.FIT_CENTER
					AppImageLoader.with(context)
						.load(imageUri)
						.placeholder(R.drawable.gradient_slate_rectangle)
						.error(R.drawable.gradient_slate_rectangle)
						.loadInto(courseRowBinding.artwork)
				} else {
					courseRowBinding.artwork.scaleType = android.widget.ImageView.ScaleType.CENTER_CROP
					AppImageLoader.with(context)
						.load(imageUri)
						.withView(cardBinding.dataBinding.root)
						.s(R.drawable.gradient_slate_rectangle)
						.g(R.drawable.gradient_slate_rectangle)
						.loadInto(courseRowBinding.artwork)
				}
			} else {
				courseRowBinding.artwork.scaleType = android.widget.ImageView.ScaleType.CENTER_CROP
				Glide.with(context).load(R.drawable.gradient_slate_rectangle).loadInto(courseRowBinding.artwork)
			}
		}
	}

	override fun addModels(models: List<EpoxyModel<*>>) {
		if (models.isEmpty()) return
		// groupBy keeps groups in the order their keys first appear, so the days stay in list
		// order; a null playback time and any other model type both fall into the 0 group.
		models
			.groupBy {
				return@groupBy when (it) {
					is CourseRowModel_ -> it.lastPlaybackTime() ?: 0L
					is DailyRowModel_ -> it.lastPlaybackTime() ?: 0L
					is ClipRowModel_ -> it.lastPlaybackTime() ?: 0L
					else -> 0L
				}
			}
			.forEach { (timeStamp, models) ->
				if (timeStamp > 0L) {
					// The header id is the day's timestamp, and group keys are distinct, so each
					// day gets exactly one header.
					DateHeaderModel()
						.id(timeStamp)
						.title(
							run {
								val today = LocalDateTime.now(ZoneId.systemDefault()).toLocalDate().atStartOfDay()
								val modelToday = LocalDateTime.ofEpochSecond(timeStamp, 0, ZoneOffset.UTC).toLocalDate()
									.atStartOfDay()
								// Counts whole days from the model's date to today: 0 gives
								// "Today", 1 gives "Yesterday", and 2 or more, or a negative gap
								// for a future date, uses the formatter.
								when (Duration.between(modelToday, today).toDays()) {
									0L -> "Today"
									1L -> "Yesterday"
									else -> playbackHistoryFormatter.dateFormatter.format(modelToday)
								}
							}
						)
						.addTo(this)
					super.addModels(models)
				} else {
					// Models without a playback time (loaders) are added only once
					super.addModels(models.take(1))
				}
			}
	}

	/**
	 * Call with the same RecyclerView that was passed to setup, so the listener added there is
	 * removed.
	 */
	fun detach(recyclerView: RecyclerView) {
		recyclerView.removeOnScrollListener(scrollListener)
	}

	fun setup(recyclerView: RecyclerView) {
		recyclerView.addOnScrollListener(scrollListener)
	}

	fun submitList(
		viewItem: PlaybackHistoryViewItem,
		selectedFilter: FilterOption?,
		isNetworkAvailable: Boolean,
	) {
		// The flag, playing state and counted titles are all set before the forced build and the
		// submit, so any models built afterwards use the new values.
		this.isNetworkAvailable = isNetworkAvailable
		this.selectedFilter = selectedFilter
		currentlyPlaying = viewItem.currentlyPlaying
		dailyType = viewItem.dailyType
		val dataList = viewItem.items
		// Copied so that buildRepeatedNamesTitle works on a fixed snapshot of the items.
		this.dataList = dataList.toList()
		repeatedNamesTitles = buildRepeatedNamesTitle()
		requestForcedModelBuild()
		submitList(dataList)
		loadingModel?.loading(false)
	}

	private fun buildRepeatedNamesTitle(): Map<Long, Map<String, String>> {
		val zoneId = ZoneId.systemDefault()
		return dataList?.toTypedArray()?.let { dApiModels ->
			dApiModels.toList()
				.groupBy {
					LocalDateTime.ofInstant(it.playedAt.toInstant(), zoneId).toLocalDate().atStartOfDay()
						.toEpochSecond(ZoneOffset.MIN)
				}
				.filter { it.key > 0 }
				.mapNotNull { (unixTime: Long, models: List<PlaybackItem>) ->
					val pairs = partitionDailiesMoments(models)
					val countRepeatedNames = buildMap {
						putAll(countRepeatedNames(pairs.first))
						putAll(countRepeatedNames(pairs.second))
					}
					unixTime to countRepeatedNames
				}
				.fold(mapOf<Long, Map<String, String>>()) { acc, map ->
					acc + map
				}
		} ?: mapOf()
	}

	/**
	 * Clears the outward callbacks; rows that are already bound then do nothing when clicked.
	 */
	fun clearLambdas() {
		contentSelected = null
		onMoreOptionsClicked = null
		onPageChanged = null
	}

	// Maps the id of each repeated title to the title with its running count
	private fun countRepeatedNames(list: List<PlaybackItem>): Map<String, String> {
		val mapCount = mutableMapOf<String, Int>()
		val mapNames = mutableMapOf<String, String>()
		list.forEach {
			// Mapped with no playing state, so the playing state has no effect on the titles or
			// the counts.
			domainMapper.map(DomainMapRequest(it, null))?.content()?.let { item ->
				val name = item.title()
				val count = mapCount[name]
				if (count == null) {
					mapCount[name] = 1
				} else {
					mapCount[name] = count + 1
					val countItemId = "$name ($count)"
					mapNames[item.id] = countItemId
				}
			}
		}
		return mapNames
	}

	/**
	 * Keeps only course items that are dailies or moments, and splits them into dailies (first)
	 * and the rest (second); a course that is both goes with the dailies.
	 */
	private fun partitionDailiesMoments(list: List<PlaybackItem>): Pair<List<PlaybackItem>, List<PlaybackItem>> =
		list.filter {
			it.playableContent is CourseModel
		}.filter {
			val course = (it.playableContent as CourseModel).course
			course.dailyConfig.isDaily || course.isMoment
		}.partition {
			(it.playableContent as CourseModel).course.dailyConfig.isDaily
		}

}
