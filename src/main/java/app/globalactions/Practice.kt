/*
 * TalvoVioDestination describing a practice for a course, with a player-settings flag, a
 * TalvoVioType, a NavigationSource and a TalvoVioTriggerType. Equality requires all five fields to
 * match, and hashCode folds the same five in the same order, so equal instances always share a
 * hash.
 */
package app.globalactions

import app.course5.TalvoVioType
import org.quasania.presentation.analytics.NavigationSource
import org.quasania.presentation.common.models.talvovio.TalvoVioTriggerType

class Practice(
    val courseId: String,
    val isFromPlayerSettings: Boolean,
    val type: TalvoVioType,
    val source: NavigationSource,
    val triggerSource: TalvoVioTriggerType,
) : TalvoVioDestination() {
    /**
     * The !is check means a Practice never equals another TalvoVioDestination such as
     * SelfTimer, even with matching flags.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Practice) return false

        if (courseId != other.courseId) return false
        if (isFromPlayerSettings != other.isFromPlayerSettings) return false
        if (type != other.type) return false
        if (source != other.source) return false
        if (triggerSource != other.triggerSource) return false

        return true
    }

    override fun hashCode(): Int {
        // Each step computes 31 * result + the next field's hash; Int overflow simply wraps, which
        // a hash code tolerates.
        var result = courseId.hashCode()
        result = 31 * result + isFromPlayerSettings.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + source.hashCode()
        result = 31 * result + triggerSource.hashCode()
        return result
    }

    override fun toString(): String {
        // The text is split over two string literals only for line length; it reads as one string.
        return "Practice(courseId=$courseId, isFromPlayerSettings=$isFromPlayerSettings, type=$type," +
            " source=$source, triggerSource=$triggerSource)"
    }
}
