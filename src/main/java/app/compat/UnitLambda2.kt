/*
 * Serves as an empty composable body: invoke takes a Composer and the changed flags and does
 * nothing except skip its group when execution is not needed. Both companion instances behave the
 * same, because both count branches run identical code.
 */
package app.compat

import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

class UnitLambda2(type: Int, @JvmField val count: Int) : Lambda<Unit>(type), Function2<Any?, Any?, Unit> {

    override fun invoke(p1: Any?, p2: Any?) {
        when(count) {
            0 -> {
                val changed = (p2 as Number).toInt()
                val composer = p1 as Composer
                // shouldExecute gets true unless the low two bits of changed equal 2; bit 1 is
                // passed on as the second argument.
                if (!composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                val changed = (p2 as Number).toInt()
                val composer = p1 as Composer
                if (!composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    composer.skipToGroupEnd()
                }
            }
        }
    }

    companion object {
        @JvmField
        val emptyContent = UnitLambda2(2, 0)

        @JvmField
        val emptyContentOther = UnitLambda2(2, 1)
    }
}
