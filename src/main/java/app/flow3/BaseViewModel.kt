/*
 * Base for view models that run UI events through an EventProcessor and publish the results as
 * LiveData. handleEvent passes the current state and the event to the processor on the computation
 * scheduler. It then posts each emitted item into state through StateObserver. postEvent feeds
 * one-off commands into events through StateObserver2. attachNavigator gives the processor its
 * navigator, and onCleared disposes the processor and both disposable sets.
 */
package app.flow3

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import app.util3.subscribeFlowable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import java.util.Optional
import timber.log.Timber
import io.reactivex.rxjava3.kotlin.plusAssign

abstract class BaseViewModel : ViewModel() {
    val events = MutableLiveData<Command>()

    val state = MutableLiveData<ComposableScope>()

    val disposables = CompositeDisposable()
    private val extraDisposables = CompositeDisposable()

    override fun onCleared() {
        // Disposing here ends any processor stream still running and drops the processor's
        // navigator.
        getEventProcessor().dispose()
        disposables.dispose()
        extraDisposables.dispose()
    }

    open fun attachNavigator(navigator: Navigator): LiveData<ComposableScope> {
        getEventProcessor().setNavigator(navigator)
        return getState()
    }

    open fun getState(): LiveData<ComposableScope> {
        // Each call returns a new LiveData that skips a value equal to the one before it.
        val distinctState = state.distinctUntilChanged()
        Timber.d("${javaClass.simpleName}: Get state: ${state.value?.javaClass?.simpleName}")
        return distinctState
    }

    fun handleEvent(event: ComposableContent) {
        Timber.d("${javaClass.simpleName}: Handle event $event in state: ${state.value}")
        // If no state has been set yet, the event is dropped. defer makes process run only when
        // subscribed, which happens on the computation thread.
        state.value?.let { currentState ->
            disposables += Flowable.defer<Any> { getEventProcessor().process(currentState, event) }
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.computation())
                .subscribeFlowable(StateObserver(this)::invoke) {}
        }
    }

    // Publishes the event (or null) through [events].
    fun postEvent(event: Command?) {
        // RxJava streams cannot carry null, so the command is wrapped in an Optional.
        // StateObserver2 turns an empty Optional back into null.
        disposables += Flowable.just(Optional.ofNullable(event))
            .subscribeFlowable(StateObserver2(this)::invoke) {}
    }

    abstract fun getEventProcessor(): EventProcessor
}
