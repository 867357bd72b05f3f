package intervals

import org.quasania.android.domain.timer.IntervalTime

/** The interval chime with this id, or None when no interval has it. */
fun IntervalTime.Companion.findByIdOrNone(id: String): IntervalTime =
    IntervalTime.entries.firstOrNull { it.id == id } ?: IntervalTime.None
