/*
 * SessionEvent carrying one CheckoutSource; equals, hashCode and toString all defer to that field,
 * so events built from equal sources compare equal and land in the same hash bucket.
 */
package app.globalactions

import app.screen.SessionEvent
import org.quasania.presentation.analytics.CheckoutSource

class TelteRioGlobalDestination(val checkoutSource: CheckoutSource) : SessionEvent {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TelteRioGlobalDestination) return false

        if (checkoutSource != other.checkoutSource) return false

        return true
    }

    override fun hashCode(): Int {
        return checkoutSource.hashCode()
    }

    override fun toString(): String {
        return "TelteRioGlobalDestination(checkoutSource=$checkoutSource)"
    }
}
