/*
 * Merges six untyped inputs into one result, and kind picks the recipe. Kind 0 ANDs six Boolean
 * flags. Kind 1 unwraps six Optional2 values into a LaunchData. Any other kind builds
 * LocalNotificationManagerAttributes. Each input is cast to the type its position expects, so
 * callers must pass arguments in exactly that order and type or the cast fails.
 */
package app.content

import app.remote.MomentSettingsData
import app.invite3.InviteToken
import app.util.optional.Optional2
import sc0.LaunchData
import wx.Function6
import app.notification.local.LocalNotificationManagerAttributes
import org.quasania.android.data.home.remotenotifications.RemoteNotificationDataModel
import org.quasania.android.data.invite.CourseInviteDataModel

class CombineFunction(val kind: Int) : Function6<Any, Any, Any, Any, Any, Any, Any> {
    override fun apply(o1: Any, o2: Any, o3: Any, o4: Any, o5: Any, o6: Any): Any {
        return when(kind) {
            0 -> {
                val isScheduledContentPointerUpdateCompleted = o1 as Boolean
                val isBookmarkedCoursesSynchronized = o2 as Boolean
                val isUserPlaybackSynchronized = o3 as Boolean
                val isPackResetSynchronized = o4 as Boolean
                val isCourseResetSynchronized = o5 as Boolean
                val isUserPinnedItemsSynchronized = o6 as Boolean

                // The result is true only when all six flags are true. Because && short-circuits,
                // a false second flag skips checking the remaining four.
                isScheduledContentPointerUpdateCompleted
                        && isBookmarkedCoursesSynchronized
                        && isUserPlaybackSynchronized
                        && isPackResetSynchronized
                        && isCourseResetSynchronized
                        && isUserPinnedItemsSynchronized
            }
            1 -> {
                val inviteToken = o1 as Optional2<InviteToken>
                val courseInvite = o2 as Optional2<CourseInviteDataModel>

                val socialShareInvite = o3 as Optional2<String>
                val deepLink = o4 as Optional2<String>

                val remoteNotification = o5 as Optional2<RemoteNotificationDataModel>
                val isOnboardingCarouselDisplayed = o6 as Optional2<Boolean>

                // An absent Optional2 becomes a null argument in the same position. For example, a
                // missing deep link leaves only the fourth LaunchData argument null.
                LaunchData(
                inviteToken.getOrNull(),
                courseInvite.getOrNull(),
                socialShareInvite.getOrNull(),
                deepLink.getOrNull(),
                remoteNotification.getOrNull(),
                isOnboardingCarouselDisplayed.getOrNull())
            }
            else -> {
                // Every kind other than 0 or 1 lands here, including negative values.
                val isPushEnabled = o1 as Boolean
                val permissionModel = o2 as MomentSettingsData
                val warningCount = o3 as Int
                val userInitiatedLogout = o4 as Boolean
                val forcedLogout = o5 as Boolean
                val loggedIn = o6 as Boolean

                // The fourth argument folds three inputs into one: it is true if the user logged
                // out, was forced out, or is not logged in. For example, false, false, true gives
                // false.
                LocalNotificationManagerAttributes(
                    isPushEnabled,
                    permissionModel,
                    warningCount,
                    userInitiatedLogout
                            || forcedLogout
                            || !loggedIn
                )
            }
        }

    }
}
