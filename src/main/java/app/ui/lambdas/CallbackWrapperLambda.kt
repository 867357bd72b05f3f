/*
 * Adapts a stored lambda into a one-argument function whose behaviour depends on kind. Kind 0 runs
 * a no-argument lambda and ignores the argument. Kind 1 passes a DensityScope through and returns
 * the wrapped result. Kind 2 forwards only failed load states, and any other kind forwards a
 * Plugin.
 */
package app.ui.lambdas

import com.amplitude.core.platform.Plugin

import density.DensityScope

import kotlin.jvm.internal.Lambda

import loading.Failure
import loading.LoadState
import loading.Pending
import loading.Success

class CallbackWrapperLambda : Lambda<Any?>, Function1<Any?, Any?> {
    val kind: Int
    val lmda: Lambda<*>

    /**
     * The function must be a Lambda subclass, or the cast throws ClassCastException; this
     * constructor always sets kind to 0.
     */
    constructor(function: Function0<*>) : super(1) {
        kind = 0
        lmda = function as Lambda<*>
    }

    constructor(function: Function1<*, *>, kind: Int) : super(1) {
        this.kind = kind
        lmda = function as Lambda<*>
    }

    override fun invoke(p1: Any?): Any? {
        // Only kind 1 returns the wrapped lambda's result; every other branch returns Unit.
        return when (kind) {
            0 -> {
                (lmda as Function0<*>).invoke()
                Unit
            }
            1 -> {
                val scope = p1 as DensityScope
                (lmda as Function1<Any?, Any?>).invoke(scope)
            }
            2 -> {
                val state = p1 as LoadState
                // only failures are forwarded
                if (state !is Pending && state !is Success && state is Failure) {
                    (lmda as Function1<Any?, Any?>).invoke(state)
                }
                Unit
            }
            else -> {
                val plugin = p1 as Plugin
                if (plugin != null) {
                    (lmda as Function1<Any?, Any?>).invoke(plugin)
                }
                Unit
            }
        }
    }
}
