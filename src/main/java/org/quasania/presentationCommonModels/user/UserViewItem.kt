/*
 * Holds a user's profile, subscription flags, stats and session token for the presentation layer
 * and writes them into an Android Parcel field by field. Reading back goes through the shared
 * CREATOR built from ParcelCreatorFactory with an index. Parcel values come back only in the order
 * they were written, so the sequence in writeToParcel is the layout any reader must follow.
 * Adding, removing or reordering a field changes that layout.
 */
package org.quasania.presentationCommonModels.user

import android.net.Uri
import android.os.Parcelable
import duration.DailyDuration
import parcelable.ParcelCreatorFactory
import java.util.Date
import userdetails.Stats
import userdetails.Subscription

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
    val token: String,
    val isTrialSubscription: Boolean,
    val memberSince: String,
    val uuid: String,
    val joinedAt: Date,
    val isPaidSubscriber: Boolean,
    val isNewAccount: Boolean,
    val isEligibleForSharing: Boolean,
    val isShowingSubscriptionEndDate: Boolean,
    val stats: Stats,
    val subscription: Subscription,
    val isCommunityAccessAvailable: Boolean,
    val username: String?,
) : Parcelable {

    companion object {
        // Shared creator implementation; the index selects this type
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<UserViewItem> =
            ParcelCreatorFactory(22) as Parcelable.Creator<UserViewItem>
    }

    /**
     * Returning 0 declares that the parcel holds no file descriptors.
     */
    override fun describeContents() = 0

    override fun writeToParcel(dest: android.os.Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(email)
        dest.writeString(firstName)
        dest.writeString(lastName)
        dest.writeString(fullName)
        dest.writeString(city)
        dest.writeParcelable(avatarUrl, flags)
        dest.writeString(avatarId)
        // Each boolean is written as an int, 1 for true and 0 for false, because the fields are
        // packed in a fixed order.
        dest.writeInt(if (isSubscribed) 1 else 0)
        // Written as its name string, so renaming a DailyDuration constant changes the data that
        // is written.
        dest.writeString(dailyDuration.name)
        dest.writeString(token)
        dest.writeInt(if (isTrialSubscription) 1 else 0)
        dest.writeString(memberSince)
        dest.writeString(uuid)
        // The Date goes through Java serialization rather than as a timestamp.
        dest.writeSerializable(joinedAt)
        dest.writeInt(if (isPaidSubscriber) 1 else 0)
        dest.writeInt(if (isNewAccount) 1 else 0)
        dest.writeInt(if (isEligibleForSharing) 1 else 0)
        dest.writeInt(if (isShowingSubscriptionEndDate) 1 else 0)
        // Stats and Subscription write their fields inline into the same parcel with no type
        // marker. Their data therefore sits between the boolean flags and
        // isCommunityAccessAvailable.
        stats.writeToParcel(dest, flags)
        subscription.writeToParcel(dest, flags)
        dest.writeInt(if (isCommunityAccessAvailable) 1 else 0)
        dest.writeString(username)
    }
}
