/*
 * A scanned page with a target index; PageSizeCheck kind 0 treats a negative index as no match.
 */
package app.playback.history2

data class PageScanResult(
    @JvmField val page: List<Any>,
    @JvmField val targetIndex: Int
)
