/*
 * A CaldeLixState variant holding the current intro day being worked through.
 */
package caldelix

data class CaldeLixInProgress(
    val currentDay: CaldeLixDayModel,
) : CaldeLixState()
