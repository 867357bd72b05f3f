package app.flow3

import app.util3.subscribeWithError
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import timber.log.Timber
import io.reactivex.rxjava3.core.Completable

abstract class EventProcessor {
    val disposables = CompositeDisposable()
    private var navigator: Navigator? = null

    /**
     * The action runs on the main thread via a Completable; its subscription joins disposables, so
     * dispose cancels work not yet run.
     */
    fun runOnMainThread(action: () -> Unit) {
        disposables.add(
            Completable.fromCallable(action)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribeWithError("BaseEventProcessor, executeOnMainThread"),
        )
    }

    fun navigate(event: Command) {
        Timber.d("Navigating to $event")

        // Navigation is deferred to the main thread and does nothing if no navigator is set or
        // dispose has cleared it.
        runOnMainThread {
            navigator?.navigate(event)
        }
    }

    /** Hands a one-off effect (a close, a dialog, a link...) to the navigator, as [navigate] does. */
    fun sendEffect(effect: Command) {
        navigate(effect)
    }

    /** Runs the action (a use case call, a player command) on the main thread; it emits no state. */
    fun execute(action: () -> Unit) {
        runOnMainThread(action)
    }

    /** The state stays as it is: a stream that emits no state and completes. */
    fun <T : Any> noChange(): Flowable<T> = Flowable.empty()

    fun <T : Any> noEvents(): Flowable<T> = noChange()

    fun <T : Any> emptyResult(): Flowable<T> = noChange()

    abstract fun process(
        state: ComposableScope,
        event: ComposableContent
    ): Flowable<out Any>

    /**
     * Clears pending main-thread work and drops the navigator so later navigate calls are no-ops.
     */
    open fun dispose() {
        disposables.dispose()
        navigator = null
    }

    open fun setNavigator(navigator: Navigator) {
        this.navigator = navigator
    }

    companion object {
        @JvmStatic
        fun checkEmpty() {
            Flowable.empty<Nothing>()
        }
    }
}

/** An empty result for actions outside a processor: a stream that emits nothing and completes. */
fun emptyResult(): Flowable<Any> = Flowable.empty()
