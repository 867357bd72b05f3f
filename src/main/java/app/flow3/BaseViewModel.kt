package app.flow3

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import app.util3.subscribeFlowable
import fw.Flowable
import disposables.CompositeDisposable
import java.util.Optional
import app.log.c_2
import app.storage2.plusAssign

abstract class BaseViewModel : ViewModel() {
    val events = MutableLiveData<Command>()

    val state = MutableLiveData<ComposableScope>()

    private val disposables = CompositeDisposable()
    private val extraDisposables = CompositeDisposable()

    /**
     * The processor is disposed before the view model's own subscriptions.
     */
    override fun onCleared() {
        getEventProcessor().dispose()
        disposables.d()
        extraDisposables.d()
    }

    /**
     * Set the navigator before handing out state so navigation is possible once the UI observes.
     */
    open fun attachNavigator(navigator: Navigator): LiveData<ComposableScope> {
        getEventProcessor().setNavigator(navigator)
        return getState()
    }

    open fun getState(): LiveData<ComposableScope> {
        // distinctUntilChanged stops observers getting a value equal to the last one.
        val distinctState = state.distinctUntilChanged()
        c_2.a.b("${javaClass.simpleName}: Get state: ${state.value?.javaClass?.simpleName}")
        return distinctState
    }

    fun handleEvent(event: ComposableContent) {
        c_2.a.b("${javaClass.simpleName}: Handle event $event in state: ${state.value}")
        // With no current state the event is dropped and nothing is subscribed.
        state.value?.let { currentState ->
            disposables += Flowable.defer { getEventProcessor().process(currentState, event) }
                .subscribeOn(ex.f_2.b)
                .subscribeFlowable(StateObserver(this)) {}
        }
    }

    // Publishes the event (or null) through [events].
    fun postEvent(event: Command?) {
        // Optional wraps event because a Flowable cannot emit null; StateObserver2 unwraps it.
        disposables += Flowable.just(Optional.ofNullable(event))
            .subscribeFlowable(StateObserver2(this)) {}
    }

    abstract fun getEventProcessor(): EventProcessor
}
