/*
 * Holds one total-activity section id and returns it unchanged from getId.
 */
package profile.trends

data class TotalActivitySection(private val id: String) :
  PackDataStore() {

  override fun getId(): String = id

  override fun toString(): String = "TotalActivity(id=$id)"
}
