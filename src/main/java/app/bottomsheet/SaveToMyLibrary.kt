/*
 * Defines the save-to-library toggle for the bottom sheet, which pairs save and remove text with
 * outline and filled heart icons.
 */
package app.bottomsheet

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import org.quasania.android.R

/**
 * isSelected is required. The selected fields hold the remove text and the filled heart, and the
 * plain fields hold the save text and the outline heart.
 */
data class SaveToMyLibrary(
    override val id: String = "SaveToMyLibrary",
    override val isSelected: Boolean,

    @StringRes
    override val description: Int = R.string.bottom_sheet_action_save_to_my_library,

    @StringRes
    override val descriptionIsSelected: Int? = R.string.bottom_sheet_action_remove_from_my_library,

    @DrawableRes
    override val icon: Int = R.drawable.ic_heart,

    @DrawableRes
    override val iconIsSelected: Int? = R.drawable.ic_heart_filled
) : BottomSheetMenuItem("bottomSheetMenu.saveToMyLibraryButton")
