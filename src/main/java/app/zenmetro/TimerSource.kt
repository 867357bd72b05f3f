/*
 * Maps any timer tick, whatever its value, to the same stored source.
 */
package app.zenmetro

import io.reactivex.rxjava3.core.Flowable

class TimerSource(
    val source: Flowable<*>,
    val kind: Int,

) : (Long) -> Flowable<*> {

    override fun invoke(p1: Long): Flowable<*> {
        return source
    }
}
