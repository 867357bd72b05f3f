package app.quavevia.edit

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import org.quasania.android.activity.MainActivity

/**
 * What the pinned widgets' content reads besides its stored data: the app's resources, for the deep
 * links' texts, and the factory of the intents that open those links in the app.
 */
class QuaveViaViewModel(val resourceReader: Resources, val intentFactory: IntentFactory) {

    /** Builds the intent that opens a deep link in [MainActivity], which handles the link it is started with. */
    class IntentFactory(private val context: Context) {
        fun create(url: String): Intent =
            Intent(Intent.ACTION_VIEW, Uri.parse(url), context, MainActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }
}
