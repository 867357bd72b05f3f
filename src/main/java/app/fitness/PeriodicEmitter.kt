/*
 * Emits a view item at once, then one second later an updated copy of config with title and
 * progressId, cancelling any timer still pending on the shared mapper first.
 */
package app.fitness

import app.ixretor.IxreTorViewItem
import app.ixretor.ViewLoaded
import common.RedditOtpViewState
import disposables.DisposableUtils
import java.util.concurrent.TimeUnit
import observable.SourceEmitter
import observers.CallbackObserver
import reactive.EmitterSource
import io.reactivex.rxjava3.core.Flowable as Stream

class PeriodicEmitter(
  val value: ViewLoaded,
  val holder: ContentProgressDomainMapper,
  val config: IxreTorViewItem,
  val title: String,
  val progressId: String,
  val fallbackValue: ViewLoaded,
) : EmitterSource<ViewLoaded> {
  override fun subscribe(emitter: SourceEmitter<ViewLoaded>) {
    // The current value reaches the subscriber before any timer starts.
    emitter.onNext(value)

    val holder = this.holder
    // Cancels a timer still pending from an earlier subscription.
    val previous = holder.pendingTask as CallbackObserver?
    if (previous != null) {
      DisposableUtils.dispose(previous)
    }

    val timer = Stream.timer(1L, TimeUnit.SECONDS)
    // Emits the updated item once the timer fires.
    val dispatcher = ActionDispatcher(config, title, progressId, emitter, fallbackValue, 0)
    val onTick = LambdaDispatcher(dispatcher, 5)
    val errorHandler = RedditOtpViewState(18, emitter)
    val onError = LambdaDispatcher(errorHandler, 6)
    val task = CallbackObserver(1, onTick, onError)
    timer.subscribe(task)

    // The task is stored on the mapper so a later subscription can cancel it, and is also set into
    // the emitter's disposable.
    holder.pendingTask = task
    val disposable = emitter.disposable
    DisposableUtils.set(disposable, task)
  }
}
