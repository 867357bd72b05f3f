/*
 * Event payload that wraps a single FaqItem for its handler.
 */
package app.faq.ui2

import app.faq.ui.FaqItem

data class OptionClicked(val option: FaqItem) : EventPayload()
