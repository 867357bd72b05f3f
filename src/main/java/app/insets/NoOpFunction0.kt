/*
 * Zero-argument lambdas whose invoke does nothing for every kind. The companion holds three shared
 * instances with kinds 0, 1 and 2, all of arity 0.
 */
package app.insets

import kotlin.jvm.internal.Lambda

class NoOpFunction0(arity: Int, val kind: Int) : Lambda<Unit>(arity), () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> Unit
            1 -> Unit
            else -> Unit
        }
    }

    companion object {
        @JvmField
        val emptyAction: NoOpFunction0 = NoOpFunction0(0, 0)

        @JvmField
        val emptyCallback: NoOpFunction0 = NoOpFunction0(0, 1)

        @JvmField
        val emptyHandler: NoOpFunction0 = NoOpFunction0(0, 2)
    }
}
