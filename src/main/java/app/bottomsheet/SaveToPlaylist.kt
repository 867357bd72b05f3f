/*
 * Defines the save-to-playlist bottom-sheet entry, which is unselected by default and has no
 * selected text or icon.
 */
package app.bottomsheet

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import org.quasania.android.R

/**
 * It uses the same heart icon as the library and playlist entries. Because every argument has a
 * default, SaveToPlaylist() builds it without arguments.
 */
data class SaveToPlaylist(
    override val id: String = "SaveToPlaylist",
    override val isSelected: Boolean = false,

    @StringRes
    override val description: Int = R.string.bottom_sheet_action_save_to_playlist,

    @StringRes
    override val descriptionIsSelected: Int? = null,

    @DrawableRes
    override val icon: Int = R.drawable.ic_heart,

    @DrawableRes
    override val iconIsSelected: Int? = null
) : BottomSheetMenuItem("bottomSheetMenu.saveToPlaylistButton")
