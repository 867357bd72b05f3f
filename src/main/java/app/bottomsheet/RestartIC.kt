/*
 * Defines the RestartIC bottom-sheet entry, which has a restart icon and no selected variant.
 */
package app.bottomsheet

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import org.quasania.android.R

/**
 * Every property has a default, so RestartIC() needs no arguments. Only description and icon hold
 * resources.
 */
data class RestartIC(
    override val id: String = "RestartIC",
    override val isSelected: Boolean = false,

    @StringRes
    override val description: Int = R.string.bottom_sheet_action_restart_ic,

    @StringRes
    override val descriptionIsSelected: Int? = null,

    @DrawableRes
    override val icon: Int = R.drawable.ic_restart,

    @DrawableRes
    override val iconIsSelected: Int? = null
) : BottomSheetMenuItem("bottomSheetMenu.restartICButton")
