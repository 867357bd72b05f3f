package org.quasania.presentation.analytics

import android.os.Parcelable
import checkout.BottomSheetCheckoutSource
import app.checkout.DailyCheckoutSource
import checkout.DeepLinkCheckoutSource
import app.checkout.FreeCheckoutSource
import checkout.GroupsCheckoutSource
import checkout.HomeCtaCheckoutSource
import app.checkout.LessonsCheckoutSource
import app.checkout.MeditationsCheckoutSource
import checkout.MenuCheckoutSource
import app.checkout.MomentCheckoutSource
import checkout.OnboardingCheckoutSource
import checkout.PackCheckoutSource
import checkout.PlaylistCheckoutSource
import app.checkout.PromoCheckoutSource
import app.checkout.ReferralCheckoutSource
import app.checkout.RoadBlockCheckoutSource
import checkout.SettingsCheckoutSource
import checkout.SubscriptionHomeTabCheckoutSource
import checkout.TimerCheckoutSource

/**
 * Parent of every checkout entry point; being Parcelable lets a source travel in an Intent
 * or Bundle to the checkout screen. Abstract, not sealed: its subclasses stand in other packages.
 */
abstract class CheckoutSource : Parcelable {

    /**
     * Only the four content-bound sources carry a course id; every other source yields null, so
     * callers must handle a missing course.
     */
    fun courseId(): String? {
        return when (this) {
            is LessonsCheckoutSource -> courseId
            is MeditationsCheckoutSource -> courseId
            is DailyCheckoutSource -> courseId
            is MomentCheckoutSource -> courseId
            else -> null
        }
    }


    /**
     * A new subclass needs a label here, or naming it fails. The labels mix casing and spacing
     * and some differ from the class name, so match them as written rather than deriving them.
     */
    fun name(): String = when (this) {
        is PackCheckoutSource -> "Pack"
        is MenuCheckoutSource -> "Menu"
        is GroupsCheckoutSource -> "Groups"
        is SettingsCheckoutSource -> "Settings"
        is LessonsCheckoutSource -> "Lessons"
        is MeditationsCheckoutSource -> "Meditations"
        is DailyCheckoutSource -> "Daily"
        is DeepLinkCheckoutSource -> "Deep Link"
        is RoadBlockCheckoutSource -> "Road Block Auto Display"
        is SubscriptionHomeTabCheckoutSource -> "Subscription Home Tab"
        is TimerCheckoutSource -> "timer"
        is HomeCtaCheckoutSource -> "home_cta"
        is OnboardingCheckoutSource -> "onboarding"
        is PlaylistCheckoutSource -> "playlist"
        is BottomSheetCheckoutSource -> "bottom sheet content"
        is PromoCheckoutSource -> "quote"
        is MomentCheckoutSource -> "moment"
        is ReferralCheckoutSource -> "reflection"
        is FreeCheckoutSource -> "sleep"
        else -> error("No label for checkout source $this")
    }



}
