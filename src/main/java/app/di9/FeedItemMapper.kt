/*
 * Runs one WidgetRepository operation on an untyped input, picked by kind. Each branch casts its
 * input, so input of the wrong shape for the kind throws ClassCastException.
 */
package app.di9

import image.ImageSources
import app.util.optional.Empty
import app.util.optional.Optional
import app.util.optional.Success
import widget.WidgetBatch

// Functions used by WidgetRepository; kind selects which one runs.
class FeedItemMapper(private val owner: WidgetRepository, val kind: Int): Function1<Any?, Any?> {
    /**
     * The Pair and List casts are unchecked, so wrong element types fail only when elements are
     * used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(e: Any?): Any? = when(kind) {
            0 -> {
                val parent = e as FeedTab
                owner.widgetDataStore.widgetsFor(parent)
            }
            1 -> {
                // E.g. batches of 2 and 3 items, hasMore false and true, give 5 items with hasMore
                // true.
                val (first, second) = e as Pair<WidgetBatch, WidgetBatch>
                val completable = owner.sourceStore.add(ImageSources.current())
                    .d(owner.sourceCache.add(ImageSources.current()))
                val single = io.reactivex.rxjava3.core.Single.just(WidgetBatch(first.items + second.items, first.hasMore || second.hasMore))
                // The batch is emitted only after the completable completes; an error there fails
                // the Single instead.
                completable.andThen(single)
            }
            2 -> {
                val parent = e as FeedTab
                owner.widgetDataStore.widgetsFor(parent)
            }
            3 -> {
                val (widgets, ids) = e as Pair<List<FeedModel>, List<String>>
                val completable = owner.widgetDataStore.saveWidgets(widgets)
                // defer keeps mapReferrerFavouriteWidgets from running until the save completes,
                // and never if it fails.
                completable.andThen(io.reactivex.rxjava3.core.Single.defer { owner.mapReferrerFavouriteWidgets(widgets, ids) })
            }
            4 -> {
                val list = e as List<WidgetModel>
                owner.dataMapper.mapWidgets(list)
            }
            5 -> {
                val widgets = e as List<FeedModel>
                owner.widgetDataStore.saveWidgets(widgets)
            }
            6 -> {
                val item = (e as Optional<*>).getOrNull() as FeedItem?
                if (item == null) Empty else Success(owner.dataMapper.mapItem(item))
            }
            else -> {
                // Any kind other than 0 to 6, negatives included, behaves exactly like kind 6.
                val item = (e as Optional<*>).getOrNull() as FeedItem?
                if (item == null) Empty else Success(owner.dataMapper.mapItem(item))
            }
    }
}
