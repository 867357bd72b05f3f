/*
 * Hands out a new 2048-char array on every current call, and push and dispose do nothing.
 */
package text.lookup

import app.resources3.ManagedResource

internal class CharArrayPool() : ManagedResource {
    override fun current(): Any = CharArray(2048)
    override fun push(instance: Any) = Unit
    override fun dispose() = Unit
}
