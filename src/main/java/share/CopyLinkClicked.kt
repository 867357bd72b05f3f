/*
 * Share view event that carries the clipboard label as a plain string.
 */
package share

data class CopyLinkClicked(val clipboardLabel: String) : ShareViewEvent()
