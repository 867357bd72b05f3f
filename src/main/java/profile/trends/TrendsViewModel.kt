/*
 * Builds the trends screen state when a navigator is attached and no state exists yet. It first
 * runs the profile-visit tracking step, then combines the latest statistics items with the phrase
 * stream through TrendsEventHandler. Each combined empty or loaded state is written to state.
 */
package profile.trends

import androidx.lifecycle.LiveData as f0_2
import app.flow3.BaseViewModel
import app.flow3.EventProcessor
import app.flow3.Navigator
import app.reflection.ProgressViewModel
import app.statistics.LoadStatisticsUseCase
import io.reactivex.rxjava3.core.Observable
import app.mapper.Mapper
import phrase.FilteredPhrasesUseCase
import phrase.SyncPhrasesUseCase

class TrendsViewModel(
  private val eventProcessor: ProgressViewModel,
  private val getUserStatisticsItemsUseCase: LoadStatisticsUseCase,
  private val getEphemeralTextUseCase: FilteredPhrasesUseCase,
  private val trackProfileVisitUseCase: SyncPhrasesUseCase,
  val domainMapper: Mapper<TrendsParams, TrendsViewItem>,
) : BaseViewModel<Any, Any?, Any>() {

  override fun eventProcessor(): EventProcessor = eventProcessor

  override fun attachNavigator(navigator: Navigator<*>): f0_2 {
    // While state is still null, each attach clears and restarts the subscription. Once a state
    // has been emitted, later attaches keep the running subscription.
    if (state.value == null) {
      disposables.clear()
      // defer builds the combined stream only after tracking completes. The empty error handler
      // drops any error without changing state.
      disposables.add(
        trackProfileVisitUseCase.track()
        .andThen(Observable.defer { observeTrends() })
        .subscribe({ state.value = it }, {})
      )
    }
    return super.attachNavigator(navigator)
  }

  // Combines the statistics items with the ephemeral text into the screen state
  private fun observeTrends() = Observable.combineLatest(
    getUserStatisticsItemsUseCase.load(),
    getPhraseOfDay(),
    TrendsEventHandler(this, 0)
  )

  private fun getPhraseOfDay() = getEphemeralTextUseCase.getPhrase()
}
