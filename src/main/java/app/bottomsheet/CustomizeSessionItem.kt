/*
 * Defines a menu item whose id, label resource and icon are constants, with both selected-state
 * resources left null, so all instances hold the same values.
 */
package app.bottomsheet

import org.quasania.android.R

class CustomizeSessionItem : BottomSheetMenuItem("bottomSheetMenu.customizeSessionButton") {

  /**
   * Equality is by type alone, and hashCode mixes only constant fields, so every instance shares
   * one hash code and equal items always hash alike.
   */
  override fun equals(other: Any?) = other is CustomizeSessionItem

  override val id = "CustomizeSession"

  override val isSelected = false

  override val description = R.string.bottom_sheet_action_customize_session

  override val descriptionIsSelected: Int? = null

  override val icon = R.drawable.ic_sliders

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
    "CustomizeSession(id=CustomizeSession, isSelected=false, description=$description" +
      ", descriptionIsSelected=null, icon=$icon, iconIsSelected=null)"

}
