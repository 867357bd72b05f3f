package dialogs

import android.app.Activity
import android.app.Dialog
import app.resources2.ResourceReader

/**
 * Shows the app's alert dialogs on the activity that is attached (MainActivity sets itself as
 * [activity] when it is created). A content lambda fills in a [DialogBuilder]; with no activity
 * attached nothing is shown.
 */
class DialogNavigator(private val resourceReader: ResourceReader) {
    var activity: Activity? = null

    /** The dialogs shown under a tag, so the same tagged dialog is not opened twice at once. */
    private val tagged = mutableMapOf<String, Dialog>()

    @Suppress("UNCHECKED_CAST")
    fun show(content: Function1<*, *>): Dialog? {
        val current = activity ?: return null
        if (current.isFinishing) return null
        val builder = DialogBuilder(current)
        (content as (Any?) -> Any?)(builder)
        return builder.build().also { it.show() }
    }

    fun show(tag: String, content: Function1<*, *>): Dialog? {
        if (tagged[tag]?.isShowing == true) return null
        return show(content)?.also { tagged[tag] = it }
    }

    fun showError(content: Function1<*, *>): Dialog? = show(content)
}
