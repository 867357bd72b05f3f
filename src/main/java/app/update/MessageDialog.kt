package app.update

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import dialogs.DialogBuilder
import org.quasania.android.R

/**
 * Fills the update dialog from its model: its button opens the app's Play Store page (or the
 * model's url) and closes the dialog.
 */
fun DialogBuilder.messageDialog(model: MessageDialogModel, activity: Activity, updateManager: UpdateManager) {
    title(model.title)
    message(model.message)
    positiveButton({ dismiss: () -> Unit ->
        val uri = if (model.openPlayStore || model.url == null) {
            Uri.parse("market://details?id=" + activity.packageName)
        } else {
            Uri.parse(model.url)
        }
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, uri))
        } catch (e: ActivityNotFoundException) {
            // Without a store app the web page of the listing is opened instead.
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + activity.packageName)))
        }
        dismiss()
    }, R.string.update_app)
}
