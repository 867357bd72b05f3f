/*
 * Holds a redeem token. Equality and hash use only the token, and the constant hash of false added
 * to the hash keeps equal tokens hashing alike.
 */
package app.invite5

// isUpdatingContent is always false for these params.
class RedeemParams(val token: String) {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other is RedeemParams) {
            if (token == other.token) {
                return true
            }
        }
        return false
    }

    override fun hashCode(): Int {
        return false.hashCode() + token.hashCode() * 31
    }

    override fun toString(): String {
        return "Params(token=$token, isUpdatingContent=false)"
    }
}
