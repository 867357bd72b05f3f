/*
 * Bundles the agenda items and the sleep new-flag that GalleVanMapper turns into a view item;
 * toString labels the class as Params.
 */
package app.gallevan.ui

import app.agenda2.UserAgendaItemModel

data class GalleVanParams(
    val userAgendaItems: List<UserAgendaItemModel>,
    val isSleepFeatureNew: Boolean,
) {
    override fun toString(): String =
        "Params(userAgendaItems=$userAgendaItems, isSleepFeatureNew=$isSleepFeatureNew)"
}
