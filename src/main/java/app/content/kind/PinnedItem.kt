package app.content.kind

import app.zenmetro.NamedEntry

/** One of the user's pinned items: the content's id, its kind and its place in the user's order. */
data class PinnedItem(val id: String, val type: NamedEntry, val number: Int)
