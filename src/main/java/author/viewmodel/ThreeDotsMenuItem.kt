/*
 * A ContentEvent carrying the AuthorContentItem it refers to.
 */
package author.viewmodel

public data class ThreeDotsMenuItem(val item: AuthorContentItem) : ContentEvent()
