package app.flow3

import app.util3.subscribeWithError
import fw.Flowable
import gw.AndroidSchedulers
import disposables.CompositeDisposable
import app.log.c_2
import app.rx.completable.Completable

abstract class EventProcessor {
    private val disposables = CompositeDisposable()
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
        c_2.a.b("Navigating to $event")

        // Navigation is deferred to the main thread and does nothing if no navigator is set or
        // dispose has cleared it.
        runOnMainThread {
            navigator?.navigateTo(event)
        }
    }

    abstract fun process(
        state: ComposableScope,
        event: ComposableContent
    ): Flowable<out Any?>

    /**
     * Clears pending main-thread work and drops the navigator so later navigate calls are no-ops.
     */
    open fun dispose() {
        disposables.d()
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
