/*
 * A composable lambda that renders an item as ListItemRow, passing modifierGrabber as the row
 * modifier and onItemRemove as its click, with no image-failure handler.
 */
package app.ui.series

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.series.PinnedListScreens.ListItemRow
import fenvevia.FenveViaViewItem

val DraggableItemContent: @Composable (FenveViaViewItem, Boolean, Boolean, Modifier, (FenveViaViewItem) -> Unit) -> Unit =
    { item, pinned, limitReached, modifierGrabber, onItemRemove ->
        ListItemRow(
            onImageLoadingFailure = null,
            modifier = modifierGrabber,
            onClick = onItemRemove,
            pinned = pinned,
            viewItem = item,
            limitReached = limitReached
        )
    }
