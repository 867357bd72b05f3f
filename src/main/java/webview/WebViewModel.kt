package webview

import android.os.Bundle
import androidx.navigation.NavArgs

/** The web view screen's arguments: the page's title and its HTML content (the "body" argument). */
data class WebViewModel(val title: String, val content: String) : NavArgs {
    fun toBundle(): Bundle = Bundle().apply {
        putString("title", title)
        putString("body", content)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WebViewModel = WebViewModel(
            requireNotNull(bundle.getString("title")) { "Argument \"title\" is missing" },
            requireNotNull(bundle.getString("body")) { "Argument \"body\" is missing" },
        )
    }
}
