/*
 * Navigation directions from home to the subscription details graph, carrying a single
 * UserViewItem under the "user" key.
 */
package app.home

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import org.quasania.android.R
import org.quasania.presentation.common.models.user.UserViewItem

data class ActionHomeFragmentToSubscriptionDetailsNavGraph(
    val user: UserViewItem
) : NavDirections {
    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The check runs on the class at runtime: Parcelable wins if both interfaces apply,
            // Serializable is the fallback, and with neither, reading arguments throws instead of
            // silently dropping the user.
            if (Parcelable::class.java.isAssignableFrom(UserViewItem::class.java)) {
                result.putParcelable("user", user as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(UserViewItem::class.java)) {
                result.putSerializable("user", user as Serializable)
            } else {
                throw UnsupportedOperationException(
                    UserViewItem::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            return result
        }

    override val actionId: Int
        get() = R.id.action_homeFragment_to_subscription_details_nav_graph
}
