/*
 * Player context event carrying the id of the selected content's parent.
 */
package app.upnext

data class ContentSelected(val parentId: String) : PlayerContext()
