/*
 * Visibility key for a collection, compared by value through its id.
 */
package app.carousel.visibility


data class Collection(val id: String) : VisibilityKey()
