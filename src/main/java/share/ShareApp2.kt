/*
 * Share view effect that carries a link and a title to share.
 */
package share

data class ShareApp(val link: String, val title: String) : ShareViewEffect()
