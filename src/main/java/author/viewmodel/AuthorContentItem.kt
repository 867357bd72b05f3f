package author.viewmodel

/**
 * A series or session listed on the author details screen, keyed by [id].
 */
sealed class AuthorContentItem(val id: String)
