/*
 * Navigation action from the tab bar to the quote dialog: getPosition returns its id, and
 * arguments builds a new Bundle holding hash and quoteSource under their property names.
 */
package app.navigation7

import android.os.Bundle
import android.os.Parcelable
import app.navigation9.BundleProvider
import java.io.Serializable
import org.quasania.android.R
import org.quasania.presentation.features.quoteDialog.analytics.QuoteAnalyticsSource

data class TabBarToQuoteDialogAction(
    val hash: String,
    val quoteSource: QuoteAnalyticsSource
) : BundleProvider {

    override fun getPosition(): Int = R.id.action_tabBarFragment_to_quoteDialog

    override val arguments: Bundle get() {
        val bundle = Bundle()
        bundle.putString("hash", hash)
        // The Parcelable check runs first, so Serializable is used only for types that are not
        // Parcelable, such as a plain enum.
        if (Parcelable::class.java.isAssignableFrom(QuoteAnalyticsSource::class.java)) {
            bundle.putParcelable("quoteSource", quoteSource as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(QuoteAnalyticsSource::class.java)) {
            bundle.putSerializable("quoteSource", quoteSource as Serializable)
        } else {
            // Thrown on every read of arguments if QuoteAnalyticsSource is neither Parcelable nor
            // Serializable.
            throw UnsupportedOperationException(
                QuoteAnalyticsSource::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        return bundle
    }

    override fun toString() = "ActionTabBarFragmentToQuoteDialog(hash=$hash, quoteSource=$quoteSource)"
}
