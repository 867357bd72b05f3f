/*
 * A billing state that carries an error message and prints as Error(errorMessage=...).
 */
package app.billing

data class BillingErrorState(
    val errorMessage: String
) : BillingState() {
    override fun toString(): String = "Error(errorMessage=$errorMessage)"
}
