/*
 * Describes one profile edit, giving the field name with its old and new values. The companion
 * factory compares two user snapshots and produces one event per changed field.
 */
package org.quasania.android.analytics.events

import app.analytics5.AnalyticsEvent
import org.quasania.presentation.common.models.user.UserViewItem

data class SettingUpdateProfile(
  val field: String, // first, last, city
  val oldValue: String,
  val newValue: String,
) : AnalyticsEvent() {

  /**
   * The return type is inferred as Map<String, String>, since all three values are strings.
   */
  public override fun buildProperties() = mapOf(
    "fieldName" to field,
    "oldValue" to oldValue,
    "newValue" to newValue
  )

  override fun eventName(): String = "Setting Update Profile"

  companion object {
    /**
     * Returns the events in the order first, last, city. The list is empty when nothing changed,
     * and there is at most one event per field.
     */
    fun generateEvents(
      oldUser: UserViewItem,
      updateUserViewItem: UserViewItem
    ): List<AnalyticsEvent> {
      val list = mutableListOf<AnalyticsEvent>()

      val oldFirstName = oldUser.firstName
      val oldCity = oldUser.city
      val oldLastName = oldUser.lastName
      val newFirstName = updateUserViewItem.firstName
      val newCity = updateUserViewItem.city
      val newLastName = updateUserViewItem.lastName

      if (oldFirstName != newFirstName) {
        list.add(
          SettingUpdateProfile(
            field = "first",
            oldValue = oldUser.firstName,
            newValue = updateUserViewItem.firstName
          )
        )
      }
      if (oldLastName != newLastName) {
        list.add(
          SettingUpdateProfile(
            field = "last",
            oldValue = oldLastName,
            newValue = newLastName
          )
        )
      }
      // City values may be null and are sent as empty strings, but the comparison above still uses
      // the raw values.
      if (oldCity != newCity) {
        list.add(
          SettingUpdateProfile(
            field = "city",
            oldValue = oldCity.orEmpty(),
            newValue = newCity.orEmpty()
          )
        )
      }

      return list
    }
  }
}
