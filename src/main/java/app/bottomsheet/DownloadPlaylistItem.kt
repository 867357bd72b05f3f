/*
 * Models the playlist download action as a menu item holding a selection flag and a DownloadState
 * beside constant resources. Its equals, hashCode and toString are written by hand over those
 * fields. The is check in equals means it never equals a DownloadItem, even when every value
 * matches.
 */
package app.bottomsheet

import download.DownloadState
import org.quasania.android.R

data class DownloadPlaylistItem(
  override val isSelected: Boolean,
  val downloadStateViewItem: DownloadState
) : BottomSheetMenuItem("bottomSheetMenu.downloadPlaylistButton") {
  override val id = "DownloadPlaylist"

  override val description = R.string.bottom_sheet_action_download_playlist

  override val descriptionIsSelected: Int? = R.string.bottom_sheet_action_remove_from_download

  override val icon = R.drawable.ic_arrow_circle_down

  override val iconIsSelected = R.drawable.ic_arrow_circle_down

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is DownloadPlaylistItem) return false
    return id == other.id &&
      isSelected == other.isSelected &&
      downloadStateViewItem == other.downloadStateViewItem &&
      description == other.description &&
      descriptionIsSelected == other.descriptionIsSelected &&
      icon == other.icon &&
      iconIsSelected == other.iconIsSelected
  }

  /**
   * iconIsSelected is a non-null Int here, so its hashCode, equal to the value itself, is mixed in
   * directly, while the nullable descriptionIsSelected falls back to 0 when null.
   */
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
    "DownloadPlaylist(id=$id, isSelected=$isSelected, downloadStateViewItem=$downloadStateViewItem" +
      ", description=$description, descriptionIsSelected=$descriptionIsSelected, icon=$icon" +
      ", iconIsSelected=$iconIsSelected)"
}
