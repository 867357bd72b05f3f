/*
 * Loads pinned and recommended items for the pinned editor and turns them into a ViewLoadedEvent
 * through ViewModelCallbacks. It publishes that event to viewState and delegates event handling to
 * the injected processor.
 */
package fenvitec

import adapters.RxFunctionAdapter
import androidx.lifecycle.f0_2
import com.google.firebase.messaging.p_2
import io.reactivex.rxjava3.core.Flowable as g_2
import handlers.LambdaHandlers
import app.mapper.Mapper
import app.flow3.BaseViewModel
import app.flow3.EventProcessor
import app.flow3.Navigator
import app.pinned.PinnedItemsLoadUseCase
import app.pinned.RecommendedPinnedItemsUseCase
import app.device.RxSubscriptions

class PinnedItemsEditorViewModel(
    val eventProcessor: FenviTecEventProcessor,
    val getPinnedItemsUseCase: PinnedItemsLoadUseCase,
    val getRecommendedPinnedItemsUseCase: RecommendedPinnedItemsUseCase,
    val domainMapper: Mapper<Any?, Any?>,
) :
    BaseViewModel() {

    override fun processor(): EventProcessor = eventProcessor

    override fun observe(navigator: Navigator): f0_2 {
        // Loads pinned and recommended items only once, while no state has been published yet
        if (viewState.d() == null) {
            val disposables = this.disposables
            disposables.d()
            val pinnedItems = getPinnedItemsUseCase.execute(null)
            val recommendedItems = getRecommendedPinnedItemsUseCase.execute(null)
            // ViewModelCallbacks case 0 casts each combined value to a Pair of pinned and
            // recommended lists, so the third argument here must produce such pairs.
            val combined = g_2.i(pinnedItems, recommendedItems, p_2(4))
            val mapped = combined.map(RxFunctionAdapter(11, ViewModelCallbacks(this, 0)))
            // The subscription is added to disposables, and each mapped ViewLoadedEvent goes to
            // ViewModelCallbacks case 1, which passes it to viewState.j.
            disposables.a(
                RxSubscriptions.subscribeSafely(
                    mapped,
                    RxFunctionAdapter(12, ViewModelCallbacks(this, 1)),
                    RxFunctionAdapter(13, LambdaHandlers(23)),
                )
            )
        }
        // The base observe runs on every call, including when loading is skipped.
        return super.observe(navigator)
    }
}
