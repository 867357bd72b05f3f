/*
 * Converts between a minute count and the NorvoNexDuration enum, which supports only 5, 10, 15,
 * 30, 45 and 60.
 */
package playback.mapper

import app.cache.proto.NorvoNexDuration
import app.mapping5.EntityMapper

/** Maps between a duration in minutes and [NorvoNexDuration] */
public class DurationMinutesMapper : EntityMapper<NorvoNexDuration, Int> {
    override fun toEntity(model: Int): NorvoNexDuration = model.fromMinutes()

    override fun toModel(entity: NorvoNexDuration): Int = entity.toMinutes()

    private fun NorvoNexDuration.toMinutes(): Int =
        when (this) {
            NorvoNexDuration.Five -> 5
            NorvoNexDuration.Ten -> 10
            NorvoNexDuration.Fifteen -> 15
            NorvoNexDuration.Thirty -> 30
            NorvoNexDuration.FortyFive -> 45
            NorvoNexDuration.Sixty -> 60
            NorvoNexDuration.Unspecified -> 0
        }

    /**
     * Any other value, including 0, negatives and values like 20, maps to Unspecified. Unspecified
     * maps back to 0, so 20 becomes 0 after a round trip.
     */
    private fun Int.fromMinutes(): NorvoNexDuration =
        when (this) {
            5 -> NorvoNexDuration.Five
            10 -> NorvoNexDuration.Ten
            15 -> NorvoNexDuration.Fifteen
            30 -> NorvoNexDuration.Thirty
            45 -> NorvoNexDuration.FortyFive
            60 -> NorvoNexDuration.Sixty
            else -> NorvoNexDuration.Unspecified
        }
}
