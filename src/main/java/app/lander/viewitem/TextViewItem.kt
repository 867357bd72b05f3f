package app.lander.viewitem

import app.zenmetro.NamedEntry

/**
 * Plain-text NamedEntry, the counterpart of HtmlViewItem for descriptions.
 */
data class TextViewItem(
    val text: String
) : NamedEntry(text)
