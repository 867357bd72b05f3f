/*
 * Key for an up-next feed item; keys with equal ids compare equal.
 */
package app.feed.items

data class UpNextKey(val id: String): BaseMarker()
