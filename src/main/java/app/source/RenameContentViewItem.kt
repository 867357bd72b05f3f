/*
 * Immutable view state for the rename screen, built by RenameContentMapper and carried to the UI
 * inside ViewLoaded.
 */
package app.source

import org.quasania.presentation.common.models.rename.RenameContentFinishBehavior
import textinput.ListFactory

data class RenameContentViewItem(
    val id: String,
    val startedName: ListFactory,
    val processedName: ListFactory,
    val bookmarkedAt: String,
    val title: String,
    val cancelAction: String,
    val finishBehavior: RenameContentFinishBehavior,
)
