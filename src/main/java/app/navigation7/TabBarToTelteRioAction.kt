/*
 * Describes the navigation action from the tab bar to the TelteRio screen, carrying the checkout
 * source plus the fixed arguments step 1 and yearly subscription true. Because those two arguments
 * never vary, equality depends only on the source, while hashCode and toString still include the
 * constants.
 */
package app.navigation7

import android.os.Bundle
import android.os.Parcelable
import app.navigation9.BundleProvider
import org.quasania.android.R
import org.quasania.presentation.analytics.CheckoutSource
import java.io.Serializable

class TabBarToTelteRioAction(
  val source: CheckoutSource,
) : BundleProvider {
  override val arguments: Bundle get() {
      val result: Bundle = Bundle()
      // The check is made on the declared class, not the runtime object, so the same branch is
      // taken on every call; a class that is neither type makes every read of arguments throw.
      if (Parcelable::class.java.isAssignableFrom(CheckoutSource::class.java)) {
        result.putParcelable("source", source as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(CheckoutSource::class.java)) {
        result.putSerializable("source", source as Serializable)
      } else {
        throw UnsupportedOperationException(CheckoutSource::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
      }
      result.putInt("step", 1)
      result.putBoolean("isYearlySubscription", true)
      return result
    }

  /**
   * The action's destination id is returned as its position.
   */
  override fun getPosition(): Int = R.id.action_tabBarFragment_to_telteRioFragment

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is TabBarToTelteRioAction) return false
    if (source != other.source) return false
    return true
  }

  override fun hashCode(): Int {
    var result: Int = source.hashCode()
    // These two steps fold in the constant step value 1 and the hash of true, so equal sources
    // always give equal hashes.
    result = 31 * result + 1
    result = 31 * result + true.hashCode()
    return result
  }

  override fun toString(): String {
    return "ActionTabBarFragmentToTelteRioFragment(source=$source, step=1, isYearlySubscription=true)"
  }
}
