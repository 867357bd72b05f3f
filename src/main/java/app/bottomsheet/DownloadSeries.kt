/*
 * Describes the bottom-sheet entry for downloading a series. It carries a required selection flag
 * and a DownloadState, with default text and icon resources.
 */
package app.bottomsheet

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import download.DownloadState
import org.quasania.android.R

/**
 * isSelected has no default, so callers must give it. Both icon fields default to the same
 * drawable, so selection changes only the text.
 */
data class DownloadSeries(
    override val id: String = "DownloadSeries",
    override val isSelected: Boolean,
    val downloadStateViewItem: DownloadState,

    @StringRes
    override val description: Int = R.string.bottom_sheet_action_download_series,

    @StringRes
    override val descriptionIsSelected: Int? = R.string.bottom_sheet_action_remove_from_download,

    @DrawableRes
    override val icon: Int = R.drawable.ic_arrow_circle_down,

    @DrawableRes
    override val iconIsSelected: Int = R.drawable.ic_arrow_circle_down
) : BottomSheetMenuItem("bottomSheetMenu.downloadSeriesButton")
