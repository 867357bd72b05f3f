/*
 * About-list click event whose item category picks the entry to open.
 */
package faq

import app.faq.ui.FaqItem

internal data class OptionClicked(val option: FaqItem): FaqEvent()
