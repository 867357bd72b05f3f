/*
 * Holds a scope and an integer mode, and runs one of three scope actions when invoked. Mode 0
 * resolves FetchUserStatusUseCase. Mode 1 returns the scope's ThreadLocal and creates it on first
 * use. Any other mode closes the scope: it clears the links and the ThreadLocal contents and marks
 * the scope closed.
 */
package app.di5

import app.di.Scope2
import app.di.ScopeLink
import app.di.ScopeOwner
import app.support.FetchUserStatusUseCase

class ScopeCallback(@JvmField val scope: Scope2, @JvmField val mode: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (mode) {
            0 -> scope.b(FetchUserStatusUseCase::class, null, null) as FetchUserStatusUseCase
            1 -> {
                // Because the close branch resets scope.i to null, a mode-1 call made after
                // closing creates a fresh ThreadLocal.
                var threadLocal = scope.i
                if (threadLocal == null) {
                    threadLocal = ThreadLocal()
                    scope.i = threadLocal
                }
                threadLocal
            }
            else -> {
                scope.e.a.E2("|- (-) Scope - id:'" + scope.b + "'")
                for (link: ScopeLink in scope.h) {
                    // every linked owner has to be a scope component
                    link.a as ScopeOwner
                }
                // The links are cleared only after each one has passed the cast check above.
                scope.h.clear()
                scope.j = true
                scope.g = null
                val threadLocal2 = scope.i
                if (threadLocal2 != null) {
                    threadLocal2.get()?.clear()
                }
                scope.i = null
                scope.e.c.a(scope)
                Unit
            }
        }
    }
}
