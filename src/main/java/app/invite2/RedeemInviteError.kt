/*
 * Holds a redeem failure's optional title and required message as a value, with equality, hashing
 * and text built from both fields.
 */
package app.invite2

class RedeemInviteError(val title: String?, val message: String) : RedeemInviteFailure() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RedeemInviteError) return false
        if (title != other.title) return false
        if (message != other.message) return false
        return true
    }

    override fun hashCode(): Int {
        // A null title hashes as 0, so errors with equal messages and null titles still hash
        // alike, matching equals.
        var result = title?.hashCode() ?: 0
        result = 31 * result + message.hashCode()
        return result
    }

    override fun toString(): String {
        return "RedeemInviteError(title=$title, message=$message)"
    }
}
