/*
 * ViewCommand with the fields of ShowConfirmationToDismissChangesDialog plus a variant flag.
 * parentContainerViewItem defaults to null and isCaldeLix3Variant to false. Skipping
 * parentContainerViewItem needs named arguments, because the parameter after it has no default.
 */
package app.navigation4

import app.bottomsheet.BottomSheetDialogViewItem
import app.mylibrary.MyLibrarySavedSessionViewItem
import app.playlist.model.PlaylistViewItem
import app.timeline.ContentViewModel
import pack.PackDetailsViewItem
import org.quasania.presentation.globalActionsNavigator.BottomSheetNavigationParams

data class ViewLoaded(
    val viewItem: BottomSheetDialogViewItem,
    val packDetails: PackDetailsViewItem?,
    val trackDetails: ContentViewModel?,
    val playlistViewItem: PlaylistViewItem?,
    val parentContainerViewItem: ParentContainerViewItem? = null,
    val myLibrarySavedSessionViewItem: MyLibrarySavedSessionViewItem?,
    val bottomSheetNavigationParams: BottomSheetNavigationParams,
    val isCaldeLix3Variant: Boolean = false,
) : ViewCommand()
