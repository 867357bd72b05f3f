package homeevents

import app.flow3.ComposableContent
import app.flow3.ComposableScope
import app.flow3.EventProcessor
import io.reactivex.rxjava3.core.Flowable

/** Event processor of the home screen: the home list sends no events of its own, so none changes its state. */
class HomeEventProcessor : EventProcessor() {
    override fun process(state: ComposableScope, event: ComposableContent): Flowable<out Any> = noChange<Any>()
}
