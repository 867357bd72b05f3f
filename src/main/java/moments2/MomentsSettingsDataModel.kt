/*
 * Stores moment settings as start and end times kept as strings plus two flags, compared field by
 * field and hashed over the same four fields.
 */
package moments2

class MomentsSettingsDataModel(
    @JvmField val startTime: String,
    @JvmField val endTime: String,
    @JvmField val isActive: Boolean,
    @JvmField val isSet: Boolean,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is MomentsSettingsDataModel) {
            return false
        }
        if (isActive != other.isActive) {
            return false
        }
        if (startTime != other.startTime) {
            return false
        }
        if (endTime != other.endTime) {
            return false
        }
        return isSet == other.isSet
    }

    override fun hashCode(): Int {
        // Fields are folded in the order isActive, startTime, endTime, isSet, multiplying the
        // running value by 31 before each addition; Boolean.hashCode gives 1231 for true and 1237
        // for false.
        val hash = ((isActive.hashCode() * 31 + startTime.hashCode()) * 31 + endTime.hashCode()) * 31
        return isSet.hashCode() + hash
    }

    override fun toString(): String {
        return "MomentsSettingsDataModel(isActive=$isActive, startTime=$startTime, endTime=$endTime, isSet=$isSet)"
    }
}
