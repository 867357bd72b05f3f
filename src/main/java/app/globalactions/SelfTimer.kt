/*
 * TalvoVioDestination with no course id: just a player-settings flag and a TalvoVioTriggerType,
 * both compared in equals and folded into hashCode.
 */
package app.globalactions

import org.quasania.presentation.common.models.talvovio.TalvoVioTriggerType

class SelfTimer(
    val isFromPlayerSettings: Boolean,
    val triggerSource: TalvoVioTriggerType,
) : TalvoVioDestination() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // A SelfTimer never equals a Practice, even when its flag and trigger source match the
        // Practice's.
        if (other !is SelfTimer) return false

        if (isFromPlayerSettings != other.isFromPlayerSettings) return false
        if (triggerSource != other.triggerSource) return false

        return true
    }

    override fun hashCode(): Int {
        var result = isFromPlayerSettings.hashCode()
        result = 31 * result + triggerSource.hashCode()
        return result
    }

    override fun toString(): String {
        return "SelfTimer(isFromPlayerSettings=$isFromPlayerSettings, triggerSource=$triggerSource)"
    }
}
