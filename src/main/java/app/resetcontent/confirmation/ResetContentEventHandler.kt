/*
 * Handles events by type code. Code 0 returns NoInternetConnection carrying the fallback item when
 * the network is down, and otherwise the fallback state. Other codes navigate to the event's pack
 * and return a Flowable emitting the fallback state.
 */
package app.resetcontent.confirmation

import eventprocessing.ResetContentEventProcessor
import app.category.PackModel

class ResetContentEventHandler(
  private val eventProcessor: ResetContentEventProcessor,
  private val fallbackState: ViewLoaded,
  private val type: Int,
) : (Any) -> Any {

  override fun invoke(event: Any): Any = when (type) {
    0 -> {
      if (!eventProcessor.networkManager.isNetworkAvailable()) {
        NoInternetConnection(fallbackState.viewItem)
      } else fallbackState
    }
    else -> {
      eventProcessor.navigate(NavigateToCaldeLixPack((event as PackModel).id))
      io.reactivex.rxjava3.core.Flowable.just(fallbackState)
    }
  }
}
