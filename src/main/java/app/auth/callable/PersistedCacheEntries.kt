package app.auth.callable

import app.invite3.InviteDataModel
import org.quasania.android.data.home.remotenotifications.RemoteNotificationDataModel
import org.quasania.android.data.invite.CourseInviteDataModel

/**
 * The values of the six observed caches, in the order [OnboardingViewModel.persistAll]
 * reads them.
 */
data class PersistedCacheEntries(
    val inviteToken: InviteDataModel?,
    val courseInvite: CourseInviteDataModel?,
    val socialShareInvite: String?,
    val deepLink: String?,
    val remoteNotification: RemoteNotificationDataModel?,
    val isOnboardingCarouselDisplayed: Boolean?,
)
