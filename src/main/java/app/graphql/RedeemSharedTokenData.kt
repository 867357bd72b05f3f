package app.graphql

import hh.t_2

/**
 * Response payload; redeemSharedToken can be null when nothing is redeemed.
 */
data class RedeemSharedTokenData(
    val redeemSharedToken: RedeemSharedToken?
) : t_2 {
    override fun toString(): String = "Data(redeemSharedToken=$redeemSharedToken)"
}
