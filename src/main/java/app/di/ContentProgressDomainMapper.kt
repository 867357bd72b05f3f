/*
 * Builds one of a fixed set of cache, holder and path objects for the Koin container, choosing the
 * concrete type by an integer set at construction. Each mapper instance acts as a definition body.
 * Koin calls invoke with the active scope, and the mapper switches on its index. It resolves one
 * constructor dependency from that scope and returns the new object as Any. Most cases take
 * ContentUpdateSource. The rest need AppContext, WorkManagerHolder, Preferences or SessionStorage,
 * so the type a branch asks for must be resolvable in the scope before that index is invoked.
 */
package app.di

import kotlin.jvm.functions.Function2
import app.cache.CachePath
import app.clearcache.ClearCacheHolder
import app.session.SessionStorage
import app.session.ContentUpdateSource
import androidx.work.WorkManager as AppContext
import app.work4.WorkManagerHolder
import app.prefs.Preferences
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import org.quasania.android.cache.auth.UserAttributionPropertiesHashCacheImpl
import org.quasania.android.cache.batteryoptimization.ShowBatteryOptimizationCacheImpl
import org.quasania.android.cache.daily.NextRandomizedZenmeTroIdCacheImpl
import org.quasania.android.cache.downloadsettings.DailyDownloadSettingsCacheImpl
import org.quasania.android.cache.downloadsettings.GarraFenDownloadSettingsCacheImpl
import org.quasania.android.cache.files.RemoveDownloadedTracksCacheImpl
import org.quasania.android.cache.guestpass.IsGuestPassWelcomeDisplayedCacheImpl
import org.quasania.android.cache.home.IsHomeLoadedCacheImpl
import org.quasania.android.cache.invite.IsProcessingInviteTokenCacheImpl
import org.quasania.android.cache.invite.IsRedeemedTrialAcknowledgedCacheImpl
import org.quasania.android.cache.invite.ReceivedSocialShareInviteTokenCacheImpl
import org.quasania.android.cache.levelofexperience.LevelOfExperienceAnswerCacheImpl
import org.quasania.android.cache.localsettings.IsPracticeMinutesAbbreviatedCacheImpl
import org.quasania.android.cache.localsettings.IsShowingAbbreviatedUserStatsCacheImpl
import org.quasania.android.cache.localsettings.IsTotalMinutesAbbreviatedCacheImpl
import org.quasania.android.cache.localsettings.LastForceUnlockedICPartCacheImpl
import org.quasania.android.cache.logout.IsForcedLogoutInProgressCacheImpl
import org.quasania.android.cache.logout.IsUserInitiatedLogoutInProgressImpl
import org.quasania.android.cache.onboarding.IsOnboardingCarouselDisplayedCacheImpl
import org.quasania.android.cache.onboarding.IsOnboardingFinishedCacheImpl
import org.quasania.android.cache.openaccess.IsEnforcingPaywallDisplayCacheImpl
import org.quasania.android.cache.pack.IsAllCoursesLoadedCacheImpl
import org.quasania.android.cache.pushtoken.PushTokenCacheImpl
import org.quasania.android.cache.reflection.ReflectionExpiryDateCacheImpl
import org.quasania.android.cache.remoteNotifications.NotificationMismatchWarningCountCacheImpl
import org.quasania.android.cache.remoteNotifications.SystemNotificationPermissionPresentedCountCacheImpl
import org.quasania.android.cache.cylarix.AutoplayReflectionsCacheImpl

// Shared definition body; index picks which dependency is built from the scope.
class ContentProgressDomainMapper(@JvmField val index: Int) : Function2<Scope, ParametersHolder, Any> {
    /**
     * Builds a new object on every call, so whether the result is shared depends on how the
     * container registered this definition. The return type is Any, so the caller must cast the
     * result to the type it expects.
     */
    override operator fun invoke(single: Scope, parameter: ParametersHolder): Any {
        // Indices 0 through 28 each map to one type, and any other value, including negatives or
        // 29 and above, goes to the else branch. For example, index 12 yields
        // ReceivedSocialShareInviteTokenCacheImpl. Index 40 or -1 yields
        // RemoveDownloadedTracksCacheImpl rather than throwing.
        return when (index) {
            // Each get here passes a null qualifier and null parameters, so it resolves the
            // default, unqualified ContentUpdateSource definition. If none is registered, Koin
            // throws when this branch runs. The same lookup feeds every cache below that takes
            // ContentUpdateSource.
            0 -> LastForceUnlockedICPartCacheImpl(
                single.get(ContentUpdateSource::class, null, null)
            )
            1 -> AutoplayReflectionsCacheImpl(
                single.get(ContentUpdateSource::class, null, null)
            )
            2 -> NotificationMismatchWarningCountCacheImpl(
                single.get(ContentUpdateSource::class, null, null)
            )
            3 -> SystemNotificationPermissionPresentedCountCacheImpl(
                single.get(ContentUpdateSource::class, null, null)
            )
            4 -> IsProcessingInviteTokenCacheImpl(
                single.get(ContentUpdateSource::class, null, null)
            )
            5 -> ReflectionExpiryDateCacheImpl(
                single.get(ContentUpdateSource::class, null, null)
            )
            6 -> ShowBatteryOptimizationCacheImpl(
                single.get(ContentUpdateSource::class, null, null)
            )
            7 -> GarraFenDownloadSettingsCacheImpl(
                single.get(ContentUpdateSource::class, null, null)
            )
            8 -> LevelOfExperienceAnswerCacheImpl(
                single.get(ContentUpdateSource::class, null, null)
            )
            9 -> IsOnboardingCarouselDisplayedCacheImpl(
                single.get(ContentUpdateSource::class, null, null)
            )
            10 -> IsOnboardingFinishedCacheImpl(
                single.get(ContentUpdateSource::class, null, null)
            )
            11 -> IsShowingAbbreviatedUserStatsCacheImpl(
                single.get(ContentUpdateSource::class, null, null)
            )
            12 -> ReceivedSocialShareInviteTokenCacheImpl(
                single.get(ContentUpdateSource::class, null, null)
            )
            13 -> IsTotalMinutesAbbreviatedCacheImpl(
                single.get(ContentUpdateSource::class, null, null)
            )
            14 -> IsPracticeMinutesAbbreviatedCacheImpl(
                single.get(ContentUpdateSource::class, null, null)
            )
            // Resolves androidx.work.WorkManager, imported here under the alias AppContext, and
            // passes it to the holder.
            15 -> WorkManagerHolder(
                single.get(AppContext::class, null, null)
            )
            // Needs WorkManagerHolder, the type index 15 builds, so this index resolves only when
            // a WorkManagerHolder definition exists in the scope.
            16 -> ClearCacheHolder(
                single.get(WorkManagerHolder::class, null, null)
            )
            // This is the only branch that reads Preferences, which CachePath takes as its sole
            // constructor argument.
            17 -> CachePath(
                single.get(Preferences::class, null, null)
            )
            18 -> NextRandomizedZenmeTroIdCacheImpl(
                single.get(ContentUpdateSource::class, null, null)
            )
            19 -> DailyDownloadSettingsCacheImpl(
                single.get(ContentUpdateSource::class, null, null)
            )
            20 -> IsRedeemedTrialAcknowledgedCacheImpl(
                single.get(ContentUpdateSource::class, null, null)
            )
            // This flag and the one at index 22 take SessionStorage rather than
            // ContentUpdateSource, so they fail to build without a session storage definition in
            // scope.
            21 -> IsForcedLogoutInProgressCacheImpl(
                single.get(SessionStorage::class, null, null)
            )
            22 -> IsUserInitiatedLogoutInProgressImpl(
                single.get(SessionStorage::class, null, null)
            )
            23 -> PushTokenCacheImpl(
                single.get(ContentUpdateSource::class, null, null)
            )
            24 -> IsGuestPassWelcomeDisplayedCacheImpl(
                single.get(ContentUpdateSource::class, null, null)
            )
            25 -> IsHomeLoadedCacheImpl(
                single.get(ContentUpdateSource::class, null, null)
            )
            26 -> IsEnforcingPaywallDisplayCacheImpl(
                single.get(ContentUpdateSource::class, null, null)
            )
            27 -> UserAttributionPropertiesHashCacheImpl(
                single.get(ContentUpdateSource::class, null, null)
            )
            // Index 28 is the last explicit case. The following branch has no index of its own and
            // also catches every unlisted value.
            28 -> IsAllCoursesLoadedCacheImpl(
                single.get(ContentUpdateSource::class, null, null)
            )
            else -> RemoveDownloadedTracksCacheImpl(
                single.get(ContentUpdateSource::class, null, null)
            )
        }
    }
}
