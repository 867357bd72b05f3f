package app.interruption

import app.log.Logger
import app.playback.CallbackAdapter
import app.util.optional.Empty
import app.util.optional.Optional
import app.util.optional.Success

/**
 * Triggers the most important interruption of the queue.
 * The other modes log an error of the interruption stream and observe the queue again.
 */
class InterruptionCallback(
  private val queue: InterruptionManager,
  private val callbackMode: Int
) : Function1<Any, Unit> {

  override fun invoke(eventData: Any) {
    when (callbackMode) {
      0 -> {
        // Only the cast is used; the content of the Optional is ignored.
        eventData as Optional<*>
        // Find the most important interruption.
        val pair: Interruption? = synchronized(
          queue.interruptions
        ) {
          // Returns null on an empty queue, in which case nothing is emitted.
          queue.interruptions.maxByOrNull { it }
        }
        if (pair != null) {
          // Remove the interruption from the queue.
          synchronized(queue.interruptions) {
            // The lock is released between the pick and the remove, so an interruption added in
            // between may outrank the one removed.
            queue.interruptions.remove(pair)
          }
          Logger.debug("Perform interruption $pair")
          // Emit the interruption.
          queue.stateSubject.onNext(Success(pair))
          // When the callback completes, mode 0 of RunnableAction publishes Empty and observes
          // again; mode 2 of this class does the same after an error. The subscription is held in
          // queue.disposables until the callback ends.
          pair.finishedCallback
            .subscribe(
              RunnableAction(0, queue),
              CallbackAdapter(16, InterruptionCallback(queue, 2)),
              queue.disposables
            )
        }
        Unit
      }
      1 -> {
        val error = (eventData as Throwable)
        Logger.errorThrowable(error)
        // Mode 1 keeps the current state and only observes again.
        queue.observeInterruptions()
        Unit
      }
      else -> {
        val error = (eventData as Throwable)
        Logger.errorThrowable(error)
        // Mode 2 clears the shown interruption before it observes again.
        queue.stateSubject.onNext(
          Empty
        )
        queue.observeInterruptions()
        Unit
      }
    }
  }
}
