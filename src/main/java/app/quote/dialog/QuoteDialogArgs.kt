/*
 * Reads the quote dialog's two required navigation arguments, hash and quoteSource, from a Bundle
 * into a typed value. fromBundle checks each key in turn and throws on the first one that is
 * missing or null, so any instance it returns has both fields set.
 */
package app.quote.dialog

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import org.quasania.presentation.features.quoteDialog.analytics.QuoteAnalyticsSource

data class QuoteDialogArgs(
    val hash: String,
    val quoteSource: QuoteAnalyticsSource
): NavArgs
{
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): QuoteDialogArgs {
            // The class loader is set before reading so that a Parcelable or Serializable
            // quoteSource can be unmarshalled with this app's classes.
            bundle.setClassLoader(QuoteDialogArgs::class.java.classLoader)
            val __hash : String?
            if (bundle.containsKey("hash")) {
                __hash = bundle.getString("hash")
                // A key that is present but holds null fails with a different message from a
                // missing key, so the message shows which case occurred.
                if (__hash == null) {
                    throw IllegalArgumentException("Argument \"hash\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"hash\" is missing and does not have an android:defaultValue")
            }
            val __quoteSource: QuoteAnalyticsSource?
            if (bundle.containsKey("quoteSource")) {
                // The type check uses the declared class, so for a given build it always passes or
                // always fails, whatever the Bundle holds.
                if (Parcelable::class.java.isAssignableFrom(QuoteAnalyticsSource::class.java) ||
                    Serializable::class.java.isAssignableFrom(QuoteAnalyticsSource::class.java)
                ) {
                    // The untyped get plus a cast reads both Parcelable and Serializable values,
                    // while a non-null value of another type fails the cast with
                    // ClassCastException.
                    __quoteSource = bundle.get("quoteSource") as QuoteAnalyticsSource?
                    if (__quoteSource == null) {
                        throw IllegalArgumentException("Argument \"quoteSource\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(QuoteAnalyticsSource::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"quoteSource\" is missing and does not have an android:defaultValue")
            }
            // Both locals are non-null here, because every null or missing path above throws.
            return QuoteDialogArgs(__hash, __quoteSource)
        }
    }
}
