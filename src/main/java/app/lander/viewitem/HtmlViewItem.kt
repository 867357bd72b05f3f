/*
 * Wraps HTML text as a NamedEntry by passing the html string to its constructor.
 */
package app.lander.viewitem

import app.zenmetro.NamedEntry

data class HtmlViewItem(
    val html: String,
) : NamedEntry(html)
