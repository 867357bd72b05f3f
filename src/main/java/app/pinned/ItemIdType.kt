/*
 * Pairs an id string with a NamedEntry; PinnedItemUseCase stores the entry's name.
 */
package app.pinned

import app.zenmetro.NamedEntry

class ItemIdType(val id: String, val type: NamedEntry)
