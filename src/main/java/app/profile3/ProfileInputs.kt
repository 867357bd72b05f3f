/*
 * Bundles the user, stats settings and flags that SideMenuViewItemMapper turns into one view item.
 */
package app.profile3

import profile.ProfileStatsModel
import app.serialization.UserModel

class ProfileInputs(
    val user: UserModel,
    val profileSettings: ProfileStatsModel,
    val isNewMessageAvailable: Boolean,
    val scrollEventId: Int,
    val isCommunityLoading: Boolean,
)
