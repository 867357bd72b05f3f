/*
 * Sealed, parcelable family of checkout sources that reports an optional course id and a display
 * name for each kind. Both methods use when with no else branch, so adding a subtype fails to
 * compile until each method handles it.
 */
package org.quasania.presentationAnalytics

import android.os.Parcelable
import sources.BottomSheetContentCheckoutSource
import sources.DailyCheckoutSource
import sources.DeepLinkCheckoutSource
import sources.GroupsCheckoutSource
import sources.HomeCtaCheckoutSource
import sources.LessonsCheckoutSource
import sources.MeditationsCheckoutSource
import sources.MenuCheckoutSource
import sources.MomentCheckoutSource
import sources.OnboardingCheckoutSource
import sources.PackCheckoutSource
import sources.PlaylistCheckoutSource
import sources.QuoteCheckoutSource
import sources.ReflectionCheckoutSource
import sources.RoadBlockAutoDisplayCheckoutSource
import sources.SettingsCheckoutSource
import sources.SubscriptionHomeTabCheckoutSource
import sources.TimerCheckoutSource

sealed class CheckoutSource : Parcelable {
    /**
     * Only lessons, meditations, daily and moment sources carry a course id; every other source
     * returns null.
     */
    fun courseId(): String? {
        return when (this) {
            is LessonsCheckoutSource -> courseId
            is MeditationsCheckoutSource -> courseId
            is DailyCheckoutSource -> courseId
            is MomentCheckoutSource -> courseId
            // These names are matched by equality rather than by type, unlike the is checks above,
            // so they refer to single instances.
            SettingsCheckoutSource,
            MenuCheckoutSource,
            GroupsCheckoutSource,
            SubscriptionHomeTabCheckoutSource,
            PackCheckoutSource,
            BottomSheetContentCheckoutSource,
            QuoteCheckoutSource,
            ReflectionCheckoutSource,
            TimerCheckoutSource,
            OnboardingCheckoutSource,
            HomeCtaCheckoutSource,
            DeepLinkCheckoutSource,
            PlaylistCheckoutSource,
            RoadBlockAutoDisplayCheckoutSource,
            -> {
                null
            }
        }
    }

    /**
     * Returns a fixed label per source. The labels mix title case with spaces and lower case with
     * underscores, so callers comparing them must match each string exactly as written.
     */
    fun name(): String =
        when (this) {
            is PackCheckoutSource -> "Pack"
            is MenuCheckoutSource -> "Menu"
            is GroupsCheckoutSource -> "Groups"
            is SettingsCheckoutSource -> "Settings"
            is LessonsCheckoutSource -> "Lessons"
            is MeditationsCheckoutSource -> "Meditations"
            is DailyCheckoutSource -> "Daily"
            is DeepLinkCheckoutSource -> "Deep Link"
            is RoadBlockAutoDisplayCheckoutSource -> "Road Block Auto Display"
            is SubscriptionHomeTabCheckoutSource -> "Subscription Home Tab"
            is TimerCheckoutSource -> "Timer"
            is HomeCtaCheckoutSource -> "home_cta"
            is OnboardingCheckoutSource -> "onboarding"
            is PlaylistCheckoutSource -> "playlist"
            is BottomSheetContentCheckoutSource -> "bottom sheet content"
            is QuoteCheckoutSource -> "Quote"
            is MomentCheckoutSource -> "Moment"
            is ReflectionCheckoutSource -> "Reflection"
        }
}
