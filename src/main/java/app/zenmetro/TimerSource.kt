package app.zenmetro

import io.reactivex.rxjava3.core.Flowable as g_2

/**
 * Ignores the timer tick and switches to the wrapped source once the delay ends.
 */
class TimerSource(
    val source: g_2<*>,
    val kind: Int,

) : (Long) -> g_2<*> {

    override fun invoke(p1: Long): g_2<*> {
        return source
    }
}
