/*
 * Inputs for the bottom sheet navigation screen: nullable pack, playable and playlist items, plus
 * the navigation source, a description visibility flag, the parent container and whether it was
 * opened from the library root.
 */
package app.navigation4

import pack.PackDetailsViewItem
import app.timeline.ContentViewModel
import app.playlist.model.PlaylistViewItem
import app.util.optional.Optional2
import app.util.optional.Empty
import org.quasania.android.main.player.options.dialog.view.bottomsheetdialog.BottomSheetNavigationSource

/**
 * When not passed, the saved-session details default to null, the snack bar request to Empty and
 * the last flag to false.
 */
data class Params(
   val packDetailsViewItem: PackDetailsViewItem?,
   val playableViewItem: ContentViewModel?,
   val playlistViewItem: PlaylistViewItem?,
   val savedSessionBottomSheetDetails: SavedSessionBottomSheetDetails? = null,
   val bottomSheetNavigationSource: BottomSheetNavigationSource,
   val isDescriptionVisible: Boolean,
   val parentContainerViewItem: ParentContainerViewItem?,
   val isFromMyLibraryRoot:Boolean,
   val snackBarRequestOp: Optional2<*> = Empty,
   val isCaldeLix3Variant:Boolean = false,
)
