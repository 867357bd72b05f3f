/*
 * Holds one categories section id and returns it unchanged from getId.
 */
package profile.trends

data class CategoriesSection(private val id: String): PackDataStore() {

  override fun getId(): String = id

  override fun toString(): String = "Categories(id=$id)"
}
