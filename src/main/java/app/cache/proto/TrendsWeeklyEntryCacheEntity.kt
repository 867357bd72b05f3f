/*
 * Records one weekly trend entry: start, end and active days as Long epoch-day values, plus the
 * total duration in seconds. These are protobuf fields 1 to 4, defaulting to zero or an empty
 * list.
 */
package app.cache.proto

import kotlinx.serialization.Serializable
import kotlinx.serialization.protobuf.ProtoNumber

@Serializable
data class TrendsWeeklyEntryCacheEntity(
    @ProtoNumber(1)
    public val startDateEpochDay: Long = 0L,
    @ProtoNumber(2)
    public val endDateEpochDay: Long = 0L,
    @ProtoNumber(3)
    public val totalDurationSec: Long = 0L,
    @ProtoNumber(4)
    public val activeDaysEpochDay: List<Long> = listOf(),
) {
    public companion object
}
