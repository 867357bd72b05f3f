/*
 * Models the mark-as-played toggle for the bottom sheet. The key passed to BottomSheetMenuItem
 * switches between the played and unplayed variants according to isSelected. The secondary
 * constructor supplies the resources, and copyOverridden changes the selection and flags the copy.
 */
package app.bottomsheet

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import org.quasania.android.R

/**
 * No argument has a default here. The superclass key is picked from isSelected when the object is
 * built, so copy(isSelected = true) also gets the unplayed key.
 */
data class MarkAsPlayed(
    override val id: String,
    override val isSelected: Boolean,
    val isOverridden: Boolean,

    @StringRes
    override val description: Int,

    @StringRes
    override val descriptionIsSelected: Int?,

    @DrawableRes
    override val icon: Int,

    @DrawableRes
    override val iconIsSelected: Int
) : BottomSheetMenuItem(
    if (isSelected) {
        "bottomSheetMenu.markAsUnplayedButton"
    } else {
        "bottomSheetMenu.markAsPlayedButton"
    }
) {
    // Builds the usual entry from just the selection state, with isOverridden set to false.
    constructor(isSelected: Boolean): this(
        id = "MarkAsPlayed",
        isSelected = isSelected,
        isOverridden = false,

        description = R.string.bottom_sheet_action_mark_as_played,
        descriptionIsSelected = R.string.bottom_sheet_action_mark_as_unplayed,

        icon = R.drawable.ic_check_circle_light,
        iconIsSelected = R.drawable.ic_checked_filled
    )

    // isOverridden is a constructor property, so an overridden copy is not equal to an otherwise
    // identical item.
    companion object {
        // Copies the item with a new selection state and marks it as overridden.
        fun copyOverridden(item: MarkAsPlayed, isSelected: Boolean): MarkAsPlayed =
            MarkAsPlayed(
                id = item.id,
                isSelected = isSelected,
                isOverridden = true,
                description = item.description,
                descriptionIsSelected = item.descriptionIsSelected,
                icon = item.icon,
                iconIsSelected = item.iconIsSelected
            )
    }
}
