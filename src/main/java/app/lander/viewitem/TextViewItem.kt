package app.lander.viewitem

import app.zenmetro.NamedEntry

/**
 * Plain-text NamedEntry, the counterpart of Html for descriptions.
 */
internal data class Text(
    val text: String
) : NamedEntry(text)
