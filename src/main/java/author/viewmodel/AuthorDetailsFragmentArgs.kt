/*
 * Rebuilds the single required authorDetails navigation argument from a Bundle, and fails fast
 * when it is absent, null or of an unsupported type.
 */
package author.viewmodel

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import org.quasania.presentation.common.models.author.AuthorDetailsViewItem

public data class AuthorDetailsFragmentArgs(public val authorDetails: AuthorDetailsViewItem) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): AuthorDetailsFragmentArgs {
      // Sets the class loader first so the stored object can be unmarshalled with the classes this
      // type depends on.
      bundle.setClassLoader(AuthorDetailsFragmentArgs::class.java.classLoader)
      val __authorDetails : AuthorDetailsViewItem?
      if (bundle.containsKey("authorDetails")) {
        // The check depends only on the class, so either every call reads the value or every call
        // throws.
        if (Parcelable::class.java.isAssignableFrom(AuthorDetailsViewItem::class.java) ||
            Serializable::class.java.isAssignableFrom(AuthorDetailsViewItem::class.java)) {
          // The cast accepts null, but a stored value of another type throws ClassCastException.
          __authorDetails = bundle.get("authorDetails") as AuthorDetailsViewItem?
        } else {
          throw UnsupportedOperationException(AuthorDetailsViewItem::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is still rejected, because the property is
        // non-nullable.
        if (__authorDetails == null) {
          throw IllegalArgumentException("Argument \"authorDetails\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"authorDetails\" is missing and does not have an android:defaultValue")
      }
      return AuthorDetailsFragmentArgs(__authorDetails)
    }
  }
}
