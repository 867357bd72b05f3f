/*
 * Defines the share-a-copy bottom-sheet entry, which differs from Share in its text and key but
 * uses the same share icon.
 */
package app.bottomsheet

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import org.quasania.android.R

/**
 * Every argument has a default and the selected text and icon are null, so ShareACopy() needs no
 * input.
 */
data class ShareACopy(
    override val id: String = "ShareACopy",
    override val isSelected: Boolean = false,

    @StringRes
    override val description: Int = R.string.bottom_sheet_action_share_a_copy,

    @StringRes
    override val descriptionIsSelected: Int? = null,

    @DrawableRes
    override val icon: Int = R.drawable.ic_share,

    @DrawableRes
    override val iconIsSelected: Int? = null
) : BottomSheetMenuItem("bottomSheetMenu.shareCopyButton")
