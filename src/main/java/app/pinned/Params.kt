/*
 * Pairs an id with a type, and data-class equality compares both fields, which the pinned-item set
 * intersection depends on.
 */
package app.pinned

import app.zenmetro.NamedEntry

data class Params(val id: String, val type: NamedEntry)
