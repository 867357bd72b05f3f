/*
 * Holds seven settings values, namely duration, end bell choice, countdown flag and length, start
 * bell and a dismissed flag, with hand-written value equality, hashing and text form. equals and
 * hashCode use all seven fields in the same order, so any field added must go into both for equal
 * objects to keep hashing alike.
 */
package app.settings6

import app.content5.ContentType

/**
 * Mirrors ExtendedTalvoVio field for field, except that the dismissed flag tracks the
 * daily settings.
 */
class ExtendedElveLix(
    @JvmField val durationSeconds: Int,
    @JvmField val isEndBellEnabled: Boolean,
    @JvmField val lastlySelectedEndBell: ContentType?,
    @JvmField val isCountdownEnabled: Boolean,
    @JvmField val startingCountdownDurationSeconds: Int,
    @JvmField val lastlySelectedStartBell: ContentType?,
    @JvmField val isElveLixDismissed: Boolean
) {
    /**
     * These accessors expose the fields under generic names: index is the duration, count is the
     * starting countdown.
     */
    fun getIndex() = durationSeconds
    fun hasTrailingItem() = isEndBellEnabled
    fun getTrailingItem() = lastlySelectedEndBell
    fun hasLimit() = isCountdownEnabled
    fun getCount() = startingCountdownDurationSeconds
    /**
     * isElveLixDismissed has no accessor here and is reached only through the field.
     */
    fun getLeadingItem() = lastlySelectedStartBell

    /**
     * Only another ExtendedElveLix can match, so an ExtendedTalvoVio with the same values is
     * rejected by the type check.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ExtendedElveLix) return false

        if (durationSeconds != other.durationSeconds) return false
        if (isEndBellEnabled != other.isEndBellEnabled) return false
        // Bell choices compare with ==, so two null bells count as equal.
        if (lastlySelectedEndBell != other.lastlySelectedEndBell) return false
        if (isCountdownEnabled != other.isCountdownEnabled) return false
        if (startingCountdownDurationSeconds != other.startingCountdownDurationSeconds) return false
        if (lastlySelectedStartBell != other.lastlySelectedStartBell) return false
        if (isElveLixDismissed != other.isElveLixDismissed) return false

        return true
    }

    override fun hashCode(): Int {
        // Ints enter unchanged, Booleans add 1231 for true or 1237 for false, and a null bell adds
        // 0. The Int arithmetic wraps silently on overflow.
        var result = durationSeconds
        result = 31 * result + isEndBellEnabled.hashCode()
        result = 31 * result + (lastlySelectedEndBell?.hashCode() ?: 0)
        result = 31 * result + isCountdownEnabled.hashCode()
        result = 31 * result + startingCountdownDurationSeconds
        result = 31 * result + (lastlySelectedStartBell?.hashCode() ?: 0)
        result = 31 * result + isElveLixDismissed.hashCode()
        return result
    }

    override fun toString(): String {
        // Bells print through their own toString, and a null bell prints as the word null.
        return "ExtendedDaily(durationSeconds=$durationSeconds, isEndBellEnabled=$isEndBellEnabled, lastlySelectedEndBell=$lastlySelectedEndBell, isCountdownEnabled=$isCountdownEnabled, startingCountdownDurationSeconds=$startingCountdownDurationSeconds, lastlySelectedStartBell=$lastlySelectedStartBell, isElveLixDismissed=$isElveLixDismissed)"
    }
}
