/*
 * Bundles a user's identity, profile, subscription flags, stats, token and daily duration setting
 * into one value, with Parcel code generated by @Parcelize so it can be passed between Android
 * components.
 */
package org.quasania.presentation.common.models.user

import app.items.SubscriptionViewItem
import app.items.UserStatsViewItem
import android.net.Uri
import android.os.Parcelable
import settings.DailyDuration as SleepTimerOption
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.TypeParceler
import kotlinx.datetime.Instant
import time.TimestampParceler

@Parcelize
@TypeParceler<Instant, TimestampParceler>()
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
  val dailyDuration: SleepTimerOption,
  val token: String,
  val isTrialSubscription: Boolean,
  val memberSince: String,
  val uuid: String,
  val joinedAt: Instant,
  val isPaidSubscriber: Boolean,
  val isNewAccount: Boolean,
  val isEligibleForSharing: Boolean,
  val isShowingSubscriptionEndDate: Boolean,
  val stats: UserStatsViewItem,
  val subscription: SubscriptionViewItem,
  val isCommunityAccessAvailable: Boolean,
  val username: String?,
) : Parcelable
