/*
 * Carries a loaded share card with its invite link as a BoxAlignment.
 */
package app.content4

data class ViewLoaded(
    val viewItem: ShareCard,
    val inviteLink: String,
) : BoxAlignment()
