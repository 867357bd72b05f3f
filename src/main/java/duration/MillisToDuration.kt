/*
 * Wraps Duration.ofMillis as a DurationProvider that also exposes a function reference, so
 * instances compare equal and hash alike through that reference rather than by identity. Both
 * variants behave the same in every member.
 */
package duration

import java.time.Duration
import kotlin.jvm.internal.FunctionAdapter
import kotlin.jvm.internal.FunctionReferenceImpl

class MillisToDuration(val variant: Int) : DurationProvider, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = when (variant) {
        0 -> FunctionReferenceImpl(1, Duration::class.java, "ofMillis", "ofMillis(J)Ljava/time/Duration;", 0)
        else -> FunctionReferenceImpl(1, Duration::class.java, "ofMillis", "ofMillis(J)Ljava/time/Duration;", 0)
    }

    override fun equals(other: Any?): Boolean = when (variant) {
        0 -> if (other is DurationProvider && other is FunctionAdapter) getFunctionDelegate() == other.getFunctionDelegate() else false
        else -> if (other is DurationProvider && other is FunctionAdapter) getFunctionDelegate() == other.getFunctionDelegate() else false
    }

    override fun hashCode(): Int = when (variant) {
        0 -> getFunctionDelegate().hashCode()
        else -> getFunctionDelegate().hashCode()
    }

    override fun invoke(p1: Any?): Any? = when (variant) {
        // Any Number is narrowed to a long millisecond count, so 1500 gives a 1.5-second Duration;
        // a non-Number argument throws ClassCastException.
        0 -> Duration.ofMillis((p1 as Number).toLong())
        else -> Duration.ofMillis((p1 as Number).toLong())
    }

    companion object {
        val DEFAULT = MillisToDuration(0)
        val ALTERNATE = MillisToDuration(1)
    }
}
