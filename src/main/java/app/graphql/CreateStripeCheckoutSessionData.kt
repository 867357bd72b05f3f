package app.graphql

import hh.t_2

/**
 * The mutation returns a bare string, not an object.
 */
data class CreateStripeCheckoutSessionData(val createStripeCheckoutSession: String) : t_2 {
    override fun toString(): String = "Data(createStripeCheckoutSession=$createStripeCheckoutSession)"
}
