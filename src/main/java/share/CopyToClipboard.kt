/*
 * Share view effect that carries a label and the text for the clipboard.
 */
package share

data class CopyToClipboard(val label: String, val text: String) : ShareViewEffect()
