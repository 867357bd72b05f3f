/*
 * A single context element that serves as its own context, keyed by the shared contextKey. Lookup
 * and key removal go through ComposeFunctions, and folding applies FoldOperation's single instance
 * to this element.
 */
package transport

import app.compose.ComposeFunctions
import app.context.Context
import app.context.Element
import app.context.EmptyContext
import app.context.FoldOperation
import app.context.Key

class ContextElement : Element {

    override fun fold(initial: Any?): Any? {
        return FoldOperation.instance.invoke(initial, this)
    }

    override fun minusKey(key: Key): Context {
        return ComposeFunctions.minusKey(this, key)
    }

    override fun get(key: Key): Element? {
        return ComposeFunctions.get(this, key)
    }

    override fun plus(context: Context): Context {
        // Adding the empty context changes nothing; any other context is folded with this element
        // as the starting value.
        if (context === EmptyContext.instance) {
            return this
        }
        return context.fold(this) as Context
    }

    override val key: Key
        get() = contextKey

    companion object {
        @JvmField
        val contextKey = ContextKey()
    }
}
