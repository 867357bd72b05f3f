/*
 * Turns a playlist save result into a snack bar message and emits it together with the session
 * arguments. handle ignores the event's content and reads the selection. It dispatches a
 * completion item when playback should resume, then splits the selection into added and removed
 * ids. From these it picks one of four outcomes: updated, added, removed or no message.
 */
package app.savedsessions

import app.results.ResultEvent
import app.results.ResultListener
import app.runtime.events.ToastMessage
import app.runtime.events.ToastWithAction
import app.runtime.events.ToastWithMessage
import org.quasania.android.R

class SaveToPlaylistResultHandler(
    private val presenter: BoxAlignment,
    private val pendingSelection: ContentKindMapping,
    private val args: ContentKindMapping
) : ResultListener {

    override fun handle(it: ResultEvent) {
        val resources = presenter.resourceProvider
        val snackBar = (pendingSelection as? ContentKindMapping)?.let { selection ->
            if (selection.resumePlayingAfter) {
                presenter.dispatch(CompletionScreenItem(presenter, 1))
            }
            val (addedIds, removedIds) = BoxAlignment.splitIds(selection)
            // Both lists non-empty means a mixed change, shown as a generic update with a change
            // action and no playlist id.
            if (addedIds.isNotEmpty() && removedIds.isNotEmpty()) {
                SavePlaylistSnackBarInfo(ToastWithAction(R.string.toast_message_updated, 122, R.string.toast_action_change), null)
            } else if (addedIds.isNotEmpty()) {
                // "-1" is the id of the saved sessions list
                val containsSavedSessions = addedIds.contains("-1")
                // A playlist id is attached only for one added playlist that is not the saved
                // list. For example, added ["a"] gives id "a" and a view action, while ["-1"]
                // gives null and a change action.
                val singleAddedId = if (addedIds.size == 1 && !containsSavedSessions) addedIds.first() else null
                val message = if (containsSavedSessions && addedIds.size == 1) {
                    resources.getString2(R.string.toast_message_added_to_saved_sessions)
                } else {
                    resources.getPluralString(R.plurals.toast_message_added_to_playlist, addedIds.size)
                }
                SavePlaylistSnackBarInfo(
                    ToastWithMessage(0, message, if (singleAddedId != null) R.string.toast_action_view else R.string.toast_action_change, 120),
                    singleAddedId
                )
            } else if (removedIds.isNotEmpty()) {
                // The saved-sessions wording is used only when "-1" is the sole removed id; any
                // other removal uses the plural playlist message counted by removedIds.size.
                val message = if (removedIds.contains("-1") && removedIds.size == 1) {
                    resources.getString2(R.string.toast_message_removed_from_saved_sessions)
                } else {
                    resources.getPluralString(R.plurals.toast_message_removed_from_playlist, removedIds.size)
                }
                SavePlaylistSnackBarInfo(ToastMessage(0, message, 124), null)
            } else {
                null
            }
        }
        // Emitted even when snackBar is null, so the session arguments always reach the presenter.
        presenter.emit(
            PackDataStore(
                snackBar,
                args.sessionId,
                args.sessionType,
                args.resumePlayingAfter,
                args.source
            )
        )
    }
}
