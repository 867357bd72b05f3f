package app.profile

import app.flow3.ComposableContent
import app.flow3.ComposableScope
import app.flow3.EventProcessor
import io.reactivex.rxjava3.core.Flowable

/**
 * The profile screen's events. Opening the screen (ScreenOpened) changes no state: the user's
 * profile is loaded by ProfileViewModel itself.
 */
class ProfileEventProcessor : EventProcessor() {
    override fun process(state: ComposableScope, event: ComposableContent): Flowable<out Any> = noChange<Any>()
}
