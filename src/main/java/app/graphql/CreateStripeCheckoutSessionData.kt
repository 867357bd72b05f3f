/*
 * Mutation result whose only field is the string that createStripeCheckoutSession returns;
 * toString labels it Data.
 */
package app.graphql

import com.apollographql.apollo3.api.Mutation


data class CreateStripeCheckoutSessionData(val createStripeCheckoutSession: String) : Mutation.Data {
    override fun toString(): String = "Data(createStripeCheckoutSession=$createStripeCheckoutSession)"
}
