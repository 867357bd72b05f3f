package app.faq.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import org.quasania.android.R

/** Opens a help entry in the web view: its title and its HTML body. */
data class FaqWebView(val title: String, val body: String) : NavDirections {
    override val arguments: Bundle
        get() = Bundle().apply {
            putString("title", title)
            putString("body", body)
        }

    override val actionId: Int
        get() = R.id.action_faqInfoFragment_to_webViewFragment
}
