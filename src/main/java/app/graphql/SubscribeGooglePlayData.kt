package app.graphql

import hh.t_2

/**
 * Response payload for the subscribeGooglePlay mutation; the field is non-null.
 */
data class SubscribeGooglePlayData(
    val subscribeGooglePlay: SubscribeGooglePlay
) : t_2 {
    override fun toString(): String = "Data(subscribeGooglePlay=$subscribeGooglePlay)"
}
