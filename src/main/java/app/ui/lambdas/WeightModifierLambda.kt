/*
 * Maps an argument by kind. Kind 0 returns an Entry's label. Every other kind appends to the given
 * Modifier a weight element of 1.0 with its fill flag set.
 */
package app.ui.lambdas

import checks.Checks

import kotlin.jvm.internal.Lambda

import layout.WeightElement

import model.Entry

import androidx.compose.ui.Modifier

class WeightModifierLambda(
    arity: Int,
    val kind: Int,
) : Lambda<Any?>(arity), Function1<Any?, Any?> {
    companion object {
        /**
         * Shared kind 0 instance of arity 1, used to read entry labels.
         */
        @JvmField
        val ENTRY_LABEL: WeightModifierLambda = WeightModifierLambda(1, 0)
    }

    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            (p1 as Entry).label
        }
        1 -> {
            val modifier = p1 as Modifier
            val weight = 1.0f
            if (!(1.0f > 0.0)) {
                Checks.fail("invalid weight; must be greater than zero")
            }
            // The weight stays 1.0, since 1.0 is below Float.MAX_VALUE.
            modifier.then(WeightElement(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else weight, true))
        }
        else -> {
            val modifier = p1 as Modifier
            val weight = 1.0f
            if (!(1.0f > 0.0)) {
                Checks.fail("invalid weight; must be greater than zero")
            }
            modifier.then(WeightElement(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else weight, true))
        }
    }
}
