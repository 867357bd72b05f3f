/*
 * Defines the remove-from-playlist bottom-sheet entry, which starts selected by default.
 */
package app.bottomsheet

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import org.quasania.android.R

/**
 * Both text fields use one string, so the label is the same in either state. Only the icon
 * switches, between the outline heart and the filled heart.
 */
data class RemoveFromPlaylist(
    override val id: String = "RemoveFromPlaylist",
    override val isSelected: Boolean = true,

    @StringRes
    override val description: Int = R.string.bottom_sheet_action_remove_from_playlist,

    @StringRes
    override val descriptionIsSelected: Int? = R.string.bottom_sheet_action_remove_from_playlist,

    @DrawableRes
    override val icon: Int = R.drawable.ic_heart,

    @DrawableRes
    override val iconIsSelected: Int = R.drawable.ic_heart_filled
) : BottomSheetMenuItem("bottomSheetMenu.removeFromPlaylistButton")
