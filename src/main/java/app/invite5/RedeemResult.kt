package app.invite5

/**
 * A redeem outcome value. Equals compares all four fields, and a null token equals only a null
 * token.
 */
class RedeemResult(val token: String?, val didRedeem: Boolean, val is30DaysTrial: Boolean, val isUserSubscriptionStatusUpdated: Boolean) {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is RedeemResult) {
            return false
        }
        if (didRedeem != other.didRedeem) {
            return false
        }
        if (token != other.token) {
            return false
        }
        if (is30DaysTrial != other.is30DaysTrial) {
            return false
        }
        return isUserSubscriptionStatusUpdated == other.isUserSubscriptionStatusUpdated
    }

    override fun hashCode(): Int {
        // The fields are folded in the order didRedeem, token (null as 0), is30DaysTrial,
        // isUserSubscriptionStatusUpdated with factor 31, matching what equals compares.
        var result = didRedeem.hashCode()
        result = result * 31 + (token?.hashCode() ?: 0)
        result = result * 31 + is30DaysTrial.hashCode()
        return result * 31 + isUserSubscriptionStatusUpdated.hashCode()
    }

    override fun toString(): String {
        return "Result(didRedeem=$didRedeem, token=$token, is30DaysTrial=$is30DaysTrial, isUserSubscriptionStatusUpdated=$isUserSubscriptionStatusUpdated)"
    }
}
