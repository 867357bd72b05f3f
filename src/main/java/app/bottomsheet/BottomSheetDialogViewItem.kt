/*
 * Immutable state for one bottom-sheet dialog: header and body kinds, optional header content and
 * description, menu items, original and processed editable bodies, footer visibility, navigation
 * source and an optional snackbar event.
 */
package app.bottomsheet

import app.snackbar.PlaylistEvent
import app.sheet.BottomSheetHeaderViewItem
import org.quasania.android.main.player.options.dialog.view.bottomsheetdialog.BottomSheetNavigationSource

/**
 * As a data class, two items are equal when all eleven fields match; EditableBody values count as
 * equal when their title and description text match.
 */
data class BottomSheetDialogViewItem(

    val contentHeaderViewItem: BottomSheetHeaderViewItem?,
    val headerType: BottomSheetHeaderType,
    val bodyType: BottomSheetBodyType,
    val contentDescription: String?,
    val isContentDescriptionVisible: Boolean,
    val contentOptionsViewItem: List<BottomSheetMenuItem>,
    val originalEditableBody: EditableBody?,
    val processedEditableBody: EditableBody?,
    val isFooterVisible: Boolean,
    val source: BottomSheetNavigationSource,

    val snackBarViewItem: PlaylistEvent?
)
