/*
 * Share view event that carries the title used for native sharing.
 */
package share

data class MoreSharingOptionsClicked(val nativeShareTitle: String) : ShareViewEvent()
