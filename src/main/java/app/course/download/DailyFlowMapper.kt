/*
 * Supplies the three steps PlaybackController chains: branch 0 returns the date-changed stream,
 * branch 1 the course count, and any other branch turns an Optional into a Flowable, running
 * contentRepository.observeEmpty and then ContentCallable when it is Empty.
 */
package app.course.download

import app.contentsync.ContentCallable
import app.util.optional.Empty
import app.util.optional.Optional
class DailyFlowMapper(
    val owner: PlaybackController,
    val branch: Int,
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when (branch) {
            0 -> {
                return owner.isDateChangedUseCase.createFlowable(null)
            }
            1 -> {
                return owner.courseRepository.getCount()
            }
            else -> {
                // Throws ClassCastException unless the item is an Optional; branches 0 and 1 never
                // read their input.
                val daily = value as Optional
                val result: io.reactivex.rxjava3.core.Flowable<*>
                if (daily is Empty) {
                    val cleared = owner.contentRepository.observeEmpty()
                    // defer builds ContentCallable's flowable anew for each subscription, and
                    // andThen subscribes to it only after observeEmpty completes.
                    val supplier = io.reactivex.rxjava3.core.Flowable.defer(ContentCallable(1, owner))
                    result = cleared.andThen(supplier)
                } else {
                    result = io.reactivex.rxjava3.core.Flowable.just(daily)
                }
                return result
            }
        }
    }
}
