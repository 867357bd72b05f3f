package app.interruption

import app.log.Logger2 as Logger
import app.util.optional.Empty
import app.util.optional.Success
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.subjects.BehaviorSubject

/**
 * Shows one interruption at a time: the queued one that ranks highest becomes the current state
 * once nothing is shown, and the state returns to Empty when its finishedCallback completes.
 */
class InterruptionManager() {
    var subscription: Disposable? = null

    val interruptions = arrayListOf<Interruption>()
    val stateSubject: BehaviorSubject<Any> = BehaviorSubject.createDefault(Empty)
    val disposables = CompositeDisposable()

    fun observeInterruptions() {
        val current = subscription
        // A live subscription is left in place, so repeated calls never attach a second observer
        // to the queue.
        if (current != null && !current.isDisposed) {
            return
        }
        // Waits for the state to become Empty, meaning nothing is currently shown.
        subscription = stateSubject
            .observeOn(AndroidSchedulers.mainThread())
            .filter { state -> state == Empty }
            .firstOrError()
            .subscribe(
                { _ -> showNext() },
                { error ->
                    Logger.errorThrowable(error)
                    subscription = null
                    observeInterruptions()
                }
            )
    }

    private fun showNext() {
        subscription = null
        // The most important interruption ranks highest (see Interruption.compareTo); with an
        // empty queue nothing is shown and the queue is observed again on the next add.
        val next = synchronized(interruptions) {
            interruptions.maxByOrNull { it }?.also { interruptions.remove(it) }
        } ?: return
        Logger.debug("Perform interruption $next")
        stateSubject.onNext(Success(next))
        // Held in disposables until the callback ends, which removes it.
        next.finishedCallback.subscribe(
            {
                stateSubject.onNext(Empty)
                observeInterruptions()
            },
            { error ->
                Logger.errorThrowable(error)
                stateSubject.onNext(Empty)
                observeInterruptions()
            },
            disposables
        )
    }

    fun addInterruption(interruption: Interruption): Completable {
        // Locked because the subscription callback removes from the same list.
        synchronized(interruptions) {
            interruptions.add(interruption)
        }
        observeInterruptions()
        // Completes once the given interruption becomes the current one
        return stateSubject
            .observeOn(AndroidSchedulers.mainThread())
            .filter { state -> state == Success(interruption) }
            .firstOrError()
            .ignoreElement()
    }
}
