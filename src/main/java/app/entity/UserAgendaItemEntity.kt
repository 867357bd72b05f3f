/*
 * Immutable agenda item carrying an id, a type string and two status flags.
 */
package app.entity

data class UserAgendaItemEntity(
    val id: String,
    val type: String,
    val isActive: Boolean,
    val isSynchronized: Boolean,
)
