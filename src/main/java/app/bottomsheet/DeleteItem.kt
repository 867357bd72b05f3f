/*
 * Describes the delete action as a menu item whose fields are all constants, with a fixed key
 * string passed to BottomSheetMenuItem.
 */
package app.bottomsheet

import org.quasania.android.R

class DeleteItem : BottomSheetMenuItem("bottomSheetMenu.deleteButton") {

  /**
   * Any two DeleteItem instances are equal, and since hashCode uses only constant fields they also
   * share one hash code.
   */
  override fun equals(other: Any?) = other is DeleteItem

  override val id = "Delete"

  override val isSelected = false

  override val description = R.string.bottom_sheet_action_delete

  override val descriptionIsSelected: Int? = null

  override val icon = R.drawable.ic_close

  override val iconIsSelected: Int? = null

  override fun hashCode(): Int {
    var result = id.hashCode()
    result = 31 * result + isSelected.hashCode()
    result = 31 * result + description
    result = 31 * result + (descriptionIsSelected?.hashCode() ?: 0)
    result = 31 * result + icon
    result = 31 * result + (iconIsSelected?.hashCode() ?: 0)
    return result
  }

  override fun toString() =
    "Delete(id=Delete, isSelected=false, description=$description" +
      ", descriptionIsSelected=null, icon=$icon, iconIsSelected=null)"
}
