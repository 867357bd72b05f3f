/*
 * Models the download action as a menu item that carries a selection flag and a DownloadState,
 * while every other field is a constant resource. The hand-written equals, hashCode and toString
 * cover both constructor values and the constant fields. As a result, two items differ exactly
 * when their selection or download state differs.
 */
package app.bottomsheet

import download.DownloadState
import org.quasania.android.R

data class DownloadItem(
  override val isSelected: Boolean,
  val downloadStateViewItem: DownloadState
) : BottomSheetMenuItem("bottomSheetMenu.downloadButton") {
  override val id = "Download"

  override val description = R.string.bottom_sheet_action_download

  /**
   * Unlike the items that leave them null, both selected-state resources are set here, and the
   * selected icon is the same drawable as icon.
   */
  override val descriptionIsSelected: Int? = R.string.bottom_sheet_action_remove_from_download

  override val icon = R.drawable.ic_arrow_circle_down

  override val iconIsSelected = R.drawable.ic_arrow_circle_down

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is DownloadItem) return false
    return id == other.id &&
      isSelected == other.isSelected &&
      downloadStateViewItem == other.downloadStateViewItem &&
      description == other.description &&
      descriptionIsSelected == other.descriptionIsSelected &&
      icon == other.icon &&
      iconIsSelected == other.iconIsSelected
  }

  override fun hashCode(): Int {
    var result = id.hashCode()
    result = 31 * result + isSelected.hashCode()
    result = 31 * result + downloadStateViewItem.hashCode()
    result = 31 * result + description
    result = 31 * result + (descriptionIsSelected?.hashCode() ?: 0)
    result = 31 * result + icon
    result = 31 * result + iconIsSelected.hashCode()
    return result
  }

  override fun toString() =
    "Download(id=$id, isSelected=$isSelected, downloadStateViewItem=$downloadStateViewItem" +
      ", description=$description, descriptionIsSelected=$descriptionIsSelected, icon=$icon" +
      ", iconIsSelected=$iconIsSelected)"
}
