/*
 * Holds what the side menu shows; the reducer copies it to toggle isCommunityLoading.
 */
package app.profile3

data class SideMenuViewItem(
    val userInfo: UserInfo,
    val shareSubTitle: String,
    val isNewMessageAvailable: Boolean,
    val scrollEventId: Int,
    val isCommunityLoading: Boolean,
    val shareHeadline: String,
    val isShareAvailable: Boolean,
)
