/*
 * Answers whether a list of feed items passes a visibility check. Each item becomes a visibility
 * stream from the VisibilityStore; the streams go to qw.h_2, the result is filtered, and the
 * outcome is mapped to a Boolean. The work runs under the UseCase base with the given thread
 * executor and post-execution thread.
 */
package usecases

import app.util.optional.UseCase
import app.threading.ThreadExecutor
import functions.SharedFunctions
import playeranalytics.RxFunctionAdapter
import thread.PostExecutionThread
import app.carousel.visibility.ButtonBarTab
import app.carousel.visibility.CarouselKey
import app.carousel.visibility.CollectionKey
import app.carousel.visibility.CtaTab
import app.carousel.visibility.DownloadsTab
import visibility.ImageKey
import app.carousel.visibility.PinnedItemsTab
import visibility.PlaylistKey
import app.carousel.visibility.ShareTab
import app.carousel.visibility.SpotlightCarouselTab
import app.carousel.visibility.TopAgendaTab
import app.carousel.visibility.UpNextTab
import app.carousel.visibility.VisibilityStore
import app.feed.items.ButtonBarItem
import app.feed.items.CarouselItem
import visibilityitems.CollectionItem
import app.feed.items.CtaItem
import app.feed.items.DownloadsKey
import visibilityitems.ImageItem
import app.feed.items.PinnedItemsKey
import visibilityitems.PlaylistItem
import app.feed.items.ShareKey
import app.feed.items.SpotlightCarouselKey
import app.feed.items.TopAgendaKey
import app.feed.items.UpNextKey
import visibilityitems.VisibilityItem

class ViewVisibilityUseCase(
    val viewVisibilityManager: VisibilityStore,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : UseCase<List<VisibilityItem>, Boolean>(
        threadExecutor,
        postExecutionThread,
        5
    ) {
    /**
     * Items that carry data get a key built from item.data, so each collection, image, playlist or
     * carousel is observed on its own. Every other kind uses one shared tab key, so all items of
     * that kind observe the same visibility.
     */
    override fun createSingle(params: List<VisibilityItem>): io.reactivex.rxjava3.core.Single<Boolean> {
        // Each item is observed through its matching visibility key
        val observables = params.map { item ->
            when (item) {
                is CollectionItem -> viewVisibilityManager.observeVisibility(CollectionKey(item.data))
                is UpNextKey -> viewVisibilityManager.observeVisibility(UpNextTab)
                is CtaItem -> viewVisibilityManager.observeVisibility(CtaTab)
                is ButtonBarItem -> viewVisibilityManager.observeVisibility(ButtonBarTab)
                is ImageItem -> viewVisibilityManager.observeVisibility(ImageKey(item.data))
                is TopAgendaKey -> viewVisibilityManager.observeVisibility(TopAgendaTab)
                is PlaylistItem -> viewVisibilityManager.observeVisibility(PlaylistKey(item.data))
                is CarouselItem -> viewVisibilityManager.observeVisibility(CarouselKey(item.data))
                is PinnedItemsKey -> viewVisibilityManager.observeVisibility(PinnedItemsTab)
                is DownloadsKey -> viewVisibilityManager.observeVisibility(DownloadsTab)
                is ShareKey -> viewVisibilityManager.observeVisibility(ShareTab)
                is SpotlightCarouselKey -> viewVisibilityManager.observeVisibility(SpotlightCarouselTab)
            }
        }

        // Flowable's default buffer size is passed to mw.b_2.b with the label bufferSize, then
        // given to qw.h_2 along with the streams.
        val bufferSize = io.reactivex.rxjava3.core.Flowable.bufferSize()
        mw.b_2.b(bufferSize, "bufferSize")
        val merged = qw.h_2(observables, RxFunctionAdapter(SharedFunctions(28), 9), bufferSize)
        val single = merged.filter(RxFunctionAdapter(SharedFunctions(29), 10)).t()
        // ResultMapper case 0 returns true for any list, so every value that reaches this map
        // becomes true, while a value that is not a List throws.
        return single.map(RxFunctionAdapter(ResultMapper(0), 11))
    }
}
