/*
 * Defines the edit-playlist bottom-sheet entry, which is unselected by default and has no selected
 * text or icon.
 */
package app.bottomsheet

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import org.quasania.android.R

/**
 * Every argument has a default, so EditPlaylist() builds the standard entry with its selected text
 * and icon left null.
 */
data class EditPlaylist(
    override val id: String = "EditPlaylist",
    override val isSelected: Boolean = false,

    @StringRes
    override val description: Int = R.string.bottom_sheet_action_edit_playlist,

    @StringRes
    override val descriptionIsSelected: Int? = null,

    @DrawableRes
    override val icon: Int = R.drawable.ic_pencil,

    @DrawableRes
    override val iconIsSelected: Int? = null
) : BottomSheetMenuItem("bottomSheetMenu.editPlaylistButton")
