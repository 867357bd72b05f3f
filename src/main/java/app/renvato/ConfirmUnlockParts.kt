/*
 * Event carrying a mutable list of part ids, as a LanderEvent subtype.
 */
package app.renvato

internal data class ConfirmUnlockParts(val partIds: ArrayList<String>) : LanderEvent()
