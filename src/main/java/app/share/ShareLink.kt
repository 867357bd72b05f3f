/*
 * Result of a share build: deep link, optional invite token, share id.
 */
package app.share

data class ShareLink(
    val deepLink: String,
    val shareToken: String?,
    val shareId: String
)
