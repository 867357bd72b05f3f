/*
 * ViewCommand bundling the bottom sheet view item and navigation params, both required, with
 * nullable pack, track, playlist, parent container and saved-session details. It has the same
 * fields as ViewLoaded, but none has a default, so each must be passed.
 */
package app.navigation4

import app.bottomsheet.BottomSheetDialogViewItem
import app.mylibrary.MyLibrarySavedSessionViewItem
import app.playlist.model.PlaylistViewItem
import app.timeline.ContentViewModel
import pack.PackDetailsViewItem
import org.quasania.presentation.globalActionsNavigator.BottomSheetNavigationParams

data class ShowConfirmationToDismissChangesDialog(
    val viewItem: BottomSheetDialogViewItem,
    val packDetails: PackDetailsViewItem?,
    val trackDetails: ContentViewModel?,
    val playlistViewItem: PlaylistViewItem?,
    val parentContainerViewItem: ParentContainerViewItem?,
    val myLibrarySavedSessionViewItem: MyLibrarySavedSessionViewItem?,
    val bottomSheetNavigationParams: BottomSheetNavigationParams
) : ViewCommand()
