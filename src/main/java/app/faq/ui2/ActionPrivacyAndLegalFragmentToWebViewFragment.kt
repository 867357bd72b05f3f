/*
 * Navigation action toward the web view. getPosition returns its resource id, and arguments packs
 * title and body under the keys "title" and "body".
 */
package app.faq.ui2

import android.os.Bundle
import app.navigation9.BundleProvider
import org.quasania.android.R

data class ActionPrivacyAndLegalFragmentToWebViewFragment(
        val title: String,
        val body: String
) : BundleProvider {
    override fun getPosition(): Int = R.id.action_privacyAndLegalFragment_to_webViewFragment
    override val arguments: Bundle
        get() {
            // A new Bundle is built on every read.
            val bundle = Bundle()
            bundle.putString("title", this.title)
            bundle.putString("body", this.body)
            return bundle
        }
}
