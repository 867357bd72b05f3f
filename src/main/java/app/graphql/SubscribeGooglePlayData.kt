/*
 * Mutation result root wrapping the subscribeGooglePlay result; toString labels it Data(...).
 */
package app.graphql

import com.apollographql.apollo3.api.Mutation


data class SubscribeGooglePlayData(
    val subscribeGooglePlay: SubscribeGooglePlay
) : Mutation.Data {
    override fun toString(): String = "Data(subscribeGooglePlay=$subscribeGooglePlay)"
}
