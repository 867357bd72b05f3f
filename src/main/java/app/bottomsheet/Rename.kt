/*
 * Defines the rename bottom-sheet entry, with a default for every field.
 */
package app.bottomsheet

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import org.quasania.android.R

/**
 * Selected text and icon are null and isSelected defaults to false, so only the base description
 * and the pencil-writing icon are set.
 */
data class Rename(
    override val id: String = "Rename",
    override val isSelected: Boolean = false,

    @StringRes
    override val description: Int = R.string.bottom_sheet_action_rename,

    @StringRes
    override val descriptionIsSelected: Int? = null,

    @DrawableRes
    override val icon: Int = R.drawable.ic_pencil_writing,

    @DrawableRes
    override val iconIsSelected: Int? = null
) : BottomSheetMenuItem("bottomSheetMenu.renameButton")
