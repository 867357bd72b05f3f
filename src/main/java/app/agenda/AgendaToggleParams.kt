/*
 * Carries which agenda item type to switch and whether it should become active.
 */
package app.agenda

import app.agenda.item.ContentType as AgendaItemType

data class AgendaToggleParams(
    val type: AgendaItemType,
    val isActive: Boolean,
) {
    override fun toString(): String = "Params(type=$type, isActive=$isActive)"
}
