/*
 * On the first navigator attachment, this view model shows the default experience selector and
 * starts marking the SleepBento feature callout dismissed. Later attachments leave the existing
 * state and make no second call.
 */
package app.sleep.experience

import androidx.lifecycle.LiveData
import app.disposables.plusAssign
import app.featurecallout.SessionAction
import app.featurecallout.SetFeatureCalloutDismissedUseCase
import app.flow3.BaseViewModel
import app.flow3.EventProcessor
import app.flow3.Navigator
import quavevia.ExperimentClient
import app.rx.subscribeWithError

class ResultHandler(
  private val eventProcessor: ExperimentClient,
  private val setFeatureCalloutDismissedUseCase: SetFeatureCalloutDismissedUseCase,
) : BaseViewModel() {
  override fun getEventProcessor(): EventProcessor = eventProcessor

  override fun attachNavigator(
    navigator: Navigator
  ): LiveData<Any> {
    // Runs only while no state is set, so attaching again neither resets the view nor repeats the
    // dismissal.
    if (state.value == null) {
      state.value = ViewLoaded(SleepExperienceSelectorViewItem())
      // The Android main-thread scheduler goes to m. The subscription joins disposables, tying its
      // lifetime to this view model's disposables.
      val disposable = setFeatureCalloutDismissedUseCase.execute(SessionAction.SleepBento)
        .m(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
        .subscribeWithError("SleepExperienceSelectorViewModel, setFeatureCalloutDismissedUseCase")
      disposables.plusAssign(disposable)
    }
    return super.attachNavigator(navigator)
  }
}
