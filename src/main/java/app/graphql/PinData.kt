/*
 * Mutation result root for pin; toString labels it Data(...).
 */
package app.graphql

import com.apollographql.apollo3.api.Mutation


data class PinData(
    val pin: Pin
) : Mutation.Data {
    override fun toString(): String = "Data(pin=$pin)"
}
