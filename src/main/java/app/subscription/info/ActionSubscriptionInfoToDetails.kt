/*
 * Navigation action to the subscription details destination that carries one UserViewItem. Its
 * arguments are rebuilt on each read and store the user under the key "user".
 */
package app.subscription.info

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import org.quasania.android.R
import org.quasania.presentation.common.models.user.UserViewItem

data class ActionSubscriptionInfoToDetails(
    val user: UserViewItem
) : NavDirections {
    override val actionId: Int
        get() = R.id.action_subscriptionInfoFragment_to_subscriptionDetailsFragment

    override val arguments: Bundle
        get() = Bundle().apply {
            // The check is on the declared class, not the instance. If the class is neither
            // Parcelable nor Serializable, the exception is thrown only when arguments is read,
            // not at construction.
            if (Parcelable::class.java.isAssignableFrom(UserViewItem::class.java)) {
                putParcelable("user", this@ActionSubscriptionInfoToDetails.user as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(UserViewItem::class.java)) {
                putSerializable("user", this@ActionSubscriptionInfoToDetails.user as Serializable)
            } else {
                throw UnsupportedOperationException(UserViewItem::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
        }

    /**
     * The printed name differs from the class name.
     */
    override fun toString(): String =
        "ActionSubscriptionInfoFragmentToSubscriptionDetailsFragment(user=$user)"
}
