/*
 * Holds the token string returned when a shared token is redeemed.
 */
package app.graphql

data class RedeemSharedToken(
    val token: String
)
