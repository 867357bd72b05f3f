/*
 * Reads the required CheckoutSource argument out of a navigation Bundle into a NavArgs holder, and
 * throws when the argument is missing, null or of an unsupported type.
 */
package app.telterio

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import org.quasania.presentation.analytics.CheckoutSource
import java.io.Serializable

data class TelteRioFragmentArgs(
    val source: CheckoutSource
) : NavArgs {
    
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TelteRioFragmentArgs {
            // The class loader is set so that a Parcelable CheckoutSource can be unmarshalled from
            // the bundle.
            bundle.setClassLoader(TelteRioFragmentArgs::class.java.classLoader)
            
            if (bundle.containsKey("source")) {
                val source = when {
                    // This checks the CheckoutSource type, not the value: an enum passes because
                    // Java enums are Serializable, and any other unsupported type throws
                    // UnsupportedOperationException.
                    Parcelable::class.java.isAssignableFrom(CheckoutSource::class.java) ||
                            Serializable::class.java.isAssignableFrom(CheckoutSource::class.java) ->
                        bundle.get("source") as CheckoutSource?
                            ?: throw IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value.")
                    
                    else -> throw UnsupportedOperationException("${CheckoutSource::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }
                
                return TelteRioFragmentArgs(source)
            } else {
                // A missing key always throws, because this argument has no default value.
                throw IllegalArgumentException("Required argument \"source\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
