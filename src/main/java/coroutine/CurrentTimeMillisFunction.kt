/*
 * Supplies the current wall-clock time in milliseconds wherever a Function0<Long> is expected.
 */
package coroutine

import kotlin.jvm.functions.Function0

object CurrentTimeMillisFunction : Function0<Long> {
    override fun invoke(): Long {
        return System.currentTimeMillis()
    }

}
