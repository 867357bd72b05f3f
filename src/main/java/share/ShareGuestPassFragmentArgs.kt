/*
 * Reads the share screen's navigation argument from a Bundle and uses ShareWidget as the source
 * when the key is missing.
 */
package share

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import org.quasania.presentation.globalActionsNavigator.destinations.ShareGuestPassSource

data class ShareGuestPassFragmentArgs(
  val source: ShareGuestPassSource,
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ShareGuestPassFragmentArgs {
      // Set first so the stored source can be unmarshalled with this app's class loader.
      bundle.setClassLoader(ShareGuestPassFragmentArgs::class.java.classLoader)
      val source: ShareGuestPassSource
      if (bundle.containsKey("source")) {
        // Throws UnsupportedOperationException unless the source type is Parcelable or
        // Serializable.
        if (!Parcelable::class.java.isAssignableFrom(ShareGuestPassSource::class.java) &&
            !Serializable::class.java.isAssignableFrom(ShareGuestPassSource::class.java)) {
          throw UnsupportedOperationException("""${ShareGuestPassSource::class.java.name} must implement Parcelable or Serializable or must be an Enum.""")
        }
        // If the key is present but its value is null, this throws IllegalArgumentException
        // instead of falling back to the default.
        source = bundle.get("source") as ShareGuestPassSource?
            ?: throw IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value.")
      } else {
        source = ShareGuestPassSource.ShareWidget
      }
      return ShareGuestPassFragmentArgs(source)
    }
  }
}
