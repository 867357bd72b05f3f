/*
 * Chooses between a wrapper's replacement and original values; both kinds run the same logic.
 */
package app.ui.lambdas

import kotlin.jvm.internal.Lambda

import model.ResultWrapper

class SelectedValueLambda(
    val pair: ResultWrapper,
    val preferFirst: Boolean,
    val kind: Int,
) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val pair = this.pair
                var replacement = pair.replacement
                var original = pair.original
                // Returns replacement only when it is non-null and preferFirst is true, otherwise
                // original. Example: replacement "b" and original "a" give "b" with preferFirst
                // true and "a" with it false; a null replacement always yields original.
                if (replacement != null) {
                    if (!preferFirst) {
                        replacement = original
                    }
                    if (replacement != null) {
                        original = replacement
                    }
                }
                return original
            }
            else -> {
                val pair = this.pair
                var replacement = pair.replacement
                var original = pair.original
                if (replacement != null) {
                    if (!preferFirst) {
                        replacement = original
                    }
                    if (replacement != null) {
                        original = replacement
                    }
                }
                return original
            }
        }
    }
}
