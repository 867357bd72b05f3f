/*
 * Share sheet display data; a null shareToken leads to ShareButton tracking.
 */
package share

data class ShareGuestPassViewItem(
    val shareLink: String,
    val shareToken: String?,
    val title: String,
    val description: String,
    val nativeShareTitle: String,
)
