/*
 * Defines the bottom-sheet entry for removing an item from Up Next, which is unselected by
 * default.
 */
package app.bottomsheet

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import org.quasania.android.R

/**
 * Every argument has a default and no selected icon is given, so RemoveFromUpNext() builds the
 * standard entry with the key bottomSheetMenu.removeButton.
 */
data class RemoveFromUpNext(
    override val id: String = "RemoveFromUpNext",
    override val isSelected: Boolean = false,

    @StringRes
    override val description: Int = R.string.bottom_sheet_action_remove_from_up_next,

    @StringRes
    override val descriptionIsSelected: Int? = R.string.bottom_sheet_action_remove_from_download,

    @DrawableRes
    override val icon: Int = R.drawable.ic_circle_minus,

    @DrawableRes
    override val iconIsSelected: Int? = null
) : BottomSheetMenuItem("bottomSheetMenu.removeButton")
