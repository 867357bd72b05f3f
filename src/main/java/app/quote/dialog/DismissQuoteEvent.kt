/*
 * Quote dialog event carrying the dismiss type. Its equals and hashCode depend on type alone, so
 * two events with equal types compare equal.
 */
package app.quote.dialog

import app.quote.model.QuoteDismissType as DismissType

class DismissQuoteEvent(val type: DismissType) : QuoteDialogEvent() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DismissQuoteEvent) return false

        if (type != other.type) return false

        return true
    }

    override fun hashCode(): Int {
        return type.hashCode()
    }

    override fun toString(): String {
        return "Dismiss(type=$type)"
    }

}
