/*
 * Holds an immutable snapshot of a user's profile, subscription flags and dates, and stats. It is
 * marked with Parcelize so the kotlinx plugin generates the Parcelable code from the constructor
 * properties, which lets it travel through Bundles and Intents.
 */
package org.quasania.android.main.tabBar

import android.net.Uri
import android.os.Parcelable

import java.util.Date

import kotlinx.parcelize.Parcelize

import profile.UserStats

import settings.DailyDuration

/**
 * Every constructor property is written to the parcel, so adding one whose type Parcelize cannot
 * handle breaks the build.
 */
@Parcelize
data class UserViewItem(
    val id: String,
    val email: String,
    val firstName: String,
    val lastName: String,
    val fullName: String,
    val city: String?,
    val avatarUrl: Uri?,
    val avatarId: String?,
    val isSubscribed: Boolean,
    val dailyDuration: DailyDuration,
    val isDailyUnlocked: Boolean,
    val token: String,
    val isTrialSubscription: Boolean,
    val memberSince: String,
    val uuid: String,
    val joinedAt: Date,
    val isPaidSubscriber: Boolean,
    val isNewAccount: Boolean,
    val subscriptionStartDate: String,
    val subscriptionEndDate: String,
    val subscriptionSource: String,
    val subscriptionSourceFormatted: String,
    val isEligibleForSharing: Boolean,
    val isShowingSubscriptionEndDate: Boolean,
    val isEligibleForPurchase: Boolean,
    val stats: UserStats
): Parcelable {
}
