package selrenex

import org.quasania.android.domain.timer.IntervalTime

object IntervalTimeLookup {

    /*
     * Finds the IntervalTime with the given id, or IntervalTime.None if no entry matches
     */
    fun findByIdOrNone(id: String): IntervalTime {
        // An unknown or empty id falls back to None instead of throwing, so callers always get a
        // value.
        return IntervalTime.entries.find { it.id == id } ?: IntervalTime.None
    }
}
