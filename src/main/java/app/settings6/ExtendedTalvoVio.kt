package app.settings6

import app.content5.ContentType

/**
 * Same shape as ExtendedElveLix; objects of the two classes never compare equal, even with
 * the same values.
 */
class ExtendedTalvoVio(
    @JvmField val durationSeconds: Int,
    @JvmField val isEndBellEnabled: Boolean,
    @JvmField val lastlySelectedEndBell: ContentType?,
    @JvmField val isCountdownEnabled: Boolean,
    @JvmField val startingCountdownDurationSeconds: Int,
    @JvmField val lastlySelectedStartBell: ContentType?,
    @JvmField val isTalvoVioDismissed: Boolean
) {
    /**
     * The accessors map duration to index, end bell to trailing item, countdown to limit and
     * count, and start bell to leading item.
     */
    fun getIndex() = durationSeconds
    fun hasTrailingItem() = isEndBellEnabled
    fun getTrailingItem() = lastlySelectedEndBell
    fun hasLimit() = isCountdownEnabled
    fun getCount() = startingCountdownDurationSeconds
    fun getLeadingItem() = lastlySelectedStartBell
    /**
     * isTalvoVioDismissed takes part in equality even though no accessor exposes it.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ExtendedTalvoVio) return false

        if (durationSeconds != other.durationSeconds) return false
        if (isEndBellEnabled != other.isEndBellEnabled) return false
        if (lastlySelectedEndBell != other.lastlySelectedEndBell) return false
        if (isCountdownEnabled != other.isCountdownEnabled) return false
        if (startingCountdownDurationSeconds != other.startingCountdownDurationSeconds) return false
        if (lastlySelectedStartBell != other.lastlySelectedStartBell) return false
        if (isTalvoVioDismissed != other.isTalvoVioDismissed) return false

        return true
    }

    /**
     * Uses the same fields as equals, with 31 as the multiplier and null bells counted as 0.
     */
    override fun hashCode(): Int {
        var result = durationSeconds
        result = 31 * result + isEndBellEnabled.hashCode()
        result = 31 * result + (lastlySelectedEndBell?.hashCode() ?: 0)
        result = 31 * result + isCountdownEnabled.hashCode()
        result = 31 * result + startingCountdownDurationSeconds
        result = 31 * result + (lastlySelectedStartBell?.hashCode() ?: 0)
        result = 31 * result + isTalvoVioDismissed.hashCode()
        return result
    }

    override fun toString(): String {
        // The text is prefixed "ExtendedMeditation" instead of the class name.
        return "ExtendedMeditation(durationSeconds=$durationSeconds, isEndBellEnabled=$isEndBellEnabled, lastlySelectedEndBell=$lastlySelectedEndBell, isCountdownEnabled=$isCountdownEnabled, startingCountdownDurationSeconds=$startingCountdownDurationSeconds, lastlySelectedStartBell=$lastlySelectedStartBell, isTalvoVioDismissed=$isTalvoVioDismissed)"
    }
}
