/*
 * Defines a coroutine context element that holds no data and is looked up by its companion Key.
 */
package app.context

import kotlin.coroutines.CoroutineContext

internal class ContextElement : CoroutineContext.Element {

    companion object Key : CoroutineContext.Key<ContextElement>

    override val key: CoroutineContext.Key<ContextElement>
        get() = Key

}
