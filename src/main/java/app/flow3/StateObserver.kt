/*
 * Two callbacks that feed a BaseViewModel. The first casts each emitted item to ComposableScope
 * and posts it as the new state. The second posts a command, or null, to events.
 */
package app.flow3

import java.util.Optional

class StateObserver(
    private val owner: BaseViewModel,
) : Function1<Any, Unit> {
    override fun invoke(newState: Any) {
        // An item that is not a ComposableScope throws a ClassCastException here. postValue lets
        // this run off the main thread.
        newState as ComposableScope

        owner.state.postValue(newState)
    }
}

class StateObserver2(
    private val owner: BaseViewModel,
) : Function1<Optional<Command>, Unit> {
    override fun invoke(optional: Optional<Command>) {
        owner.events.postValue(optional.orElse(null))
    }
}
