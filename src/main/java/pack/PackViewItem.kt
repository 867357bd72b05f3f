/*
 * Pairs one pack's details with its course and child lists and an auto-play flag.
 */
package pack

data class PackViewItem(
        val details: PackDetailsViewItem,
        val courses: List<Any>,
        val children: List<Any>,
        val isAutoPlayAvailable: Boolean
)
