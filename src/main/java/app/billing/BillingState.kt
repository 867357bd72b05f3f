package app.billing

/** The state of the billing flow: idle, purchased, or failed with a message. */
sealed class BillingState {
    /** No purchase flow is running (and no billing connection needs closing). */
    object Idle : BillingState() {
        override fun toString(): String = "Idle"
    }
}
