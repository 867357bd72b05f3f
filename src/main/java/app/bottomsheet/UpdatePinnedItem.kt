/*
 * Defines the pin toggle for the bottom sheet, which switches between add and remove text and
 * between the outline and filled pin.
 */
package app.bottomsheet

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import org.quasania.android.R

/**
 * isSelected is required. The default id is PinPackToHome and the key is
 * bottomSheetMenu.pinPackToHome, not the class name.
 */
data class UpdatePinnedItem(
    override val id: String = "PinPackToHome",
    override val isSelected: Boolean,

    @StringRes
    override val description: Int = R.string.bottom_sheet_action_add_to_my_list,

    @StringRes
    override val descriptionIsSelected: Int? = R.string.bottom_sheet_action_remove_from_my_list,

    @DrawableRes
    override val icon: Int = R.drawable.ic_pin,

    @DrawableRes
    override val iconIsSelected: Int = R.drawable.ic_pin_filled
) : BottomSheetMenuItem("bottomSheetMenu.pinPackToHome")
