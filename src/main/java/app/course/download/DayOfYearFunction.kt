/*
 * Branch 0 maps any Long to the current day of year in the system time zone; other branches return
 * a ticker whose values are each mapped through a branch-0 instance.
 */
package app.course.download

import app.course.download.DailyPlaybackMapper
import app.time.SystemTimeZone
import java.util.concurrent.TimeUnit

class DayOfYearFunction(
    val dateTime: SystemTimeZone,
    val branch: Int,
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        // The cast throws unless the input is a non-null Long, even in branch 0, where the value
        // is otherwise unused.
        value as Long
        return when (branch) {
            0 -> DailyPlaybackMapper.from(dateTime).date.dayOfYear
            else -> {
                // ticks once right away and then every 24 hours
                val ticks = fw.g_2.z(0L, 24L, TimeUnit.HOURS, io.reactivex.rxjava3.schedulers.Schedulers.computation())
                // Kind 2 makes RxFunctionAdapter.apply call DayOfYearFunction.invoke, so each tick
                // must pass the Long cast above.
                ticks.map(RxFunctionAdapter(DayOfYearFunction(dateTime, 0), 2))
            }
        }
    }
}
