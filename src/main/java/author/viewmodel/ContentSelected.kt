/*
 * A ContentEvent carrying one AuthorContentItem; equality compares that item.
 */
package author.viewmodel

public data class ContentSelected(val item: AuthorContentItem) : ContentEvent()
