package app.content.kind

import app.zenmetro.NamedEntry

/** An item recommended for pinning: the content's id and its kind. */
data class RecommendedPinnedItem(val id: String, val type: NamedEntry)
