/*
 * Defines the share bottom-sheet entry, built entirely from defaults.
 */
package app.bottomsheet

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import org.quasania.android.R

/**
 * Only description and icon hold resources. The selected fields are null and isSelected defaults
 * to false.
 */
data class Share(
    override val id: String = "Share",
    override val isSelected: Boolean = false,

    @StringRes
    override val description: Int = R.string.bottom_sheet_action_share,

    @StringRes
    override val descriptionIsSelected: Int? = null,

    @DrawableRes
    override val icon: Int = R.drawable.ic_share,

    @DrawableRes
    override val iconIsSelected: Int? = null
) : BottomSheetMenuItem("bottomSheetMenu.shareButton")
