/*
 * An EventProcessor that holds child processors. process simply delegates to the abstract
 * processEvent. When kind is 0, dispose and setNavigator also reach each child returned by
 * getChildren. For any other kind, the children are left untouched.
 */
package app.flow3

import io.reactivex.rxjava3.core.Flowable

abstract class CompositeEventProcessor(val kind: Int) : EventProcessor() {
    abstract fun getChildren(): List<EventProcessor>

    override fun process(state: ComposableScope, event: ComposableContent): Flowable<out Any> =
        processEvent(state, event)

    abstract fun processEvent(state: ComposableScope, event: ComposableContent): Flowable<out Any>

    override fun dispose() {
        super.dispose()
        // Only kind 0 forwards to its child processors.
        if (kind == 0) {
            getChildren().forEach { it.dispose() }
        }
    }

    override fun setNavigator(navigator: Navigator) {
        super.setNavigator(navigator)
        // This follows the same kind rule as dispose: any other kind keeps the navigator for
        // itself.
        if (kind == 0) {
            getChildren().forEach { it.setNavigator(navigator) }
        }
    }
}
