/*
 * Mutation result root; redeemSharedToken is null when the response carries no object.
 */
package app.graphql

import com.apollographql.apollo3.api.Mutation


data class RedeemSharedTokenData(
    val redeemSharedToken: RedeemSharedToken?
) : Mutation.Data {
    override fun toString(): String = "Data(redeemSharedToken=$redeemSharedToken)"
}
