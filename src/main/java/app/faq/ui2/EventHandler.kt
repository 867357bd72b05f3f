/*
 * Loads the FAQ list once and publishes it as view state. The use case's first emission is mapped
 * to a ViewItem by ViewModelCallback kind 0 and posted as ViewLoaded by kind 1, with errors sent
 * to ForestTree.e.
 */
package app.faq.ui2

import androidx.lifecycle.LiveData as f0_2
import app.mapper.Mapper
import faq.FaqEventProcessor
import app.faq.FetchFaqsUseCase
import app.faq.ui.ViewItem
import app.flow3.BaseViewModel
import app.flow3.Navigator
import app.log.ForestTree
import app.rx.subscribeSingle

class EventHandler(
  override val eventProcessor: FaqEventProcessor,
  val getFAQsUseCase: FetchFaqsUseCase,
  val domainMapper: Mapper<ViewItem>
) : BaseViewModel() {
  override fun navigate(navigator: Navigator): f0_2 {
    if (viewState.value == null) {
      // Clearing first disposes any earlier load still pending, so repeated navigation before a
      // state arrives keeps only one subscription.
      this.disposables.clear()
      this.disposables.add(
        getFAQsUseCase.createFlowable(null)
            .map(ViewModelCallback(this, 0))
            .firstOrError()
            .subscribeSingle(ViewModelCallback(this, 1), ForestTree::e)
      )
    }
    return super.navigate(navigator)
  }
}
