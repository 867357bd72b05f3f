package app.playback.history2

class PageSizeCheck(@JvmField val pager: HistoryPager, @JvmField val kind: Int) : (Any?) -> Boolean {

    override fun invoke(p0: Any?): Boolean {
        return when (kind) {
            0 -> {
                // Keep going while the target is not found and the page was full.
                val scan = p0 as PageScanResult
                // Returns true to stop scanning once the target is found or a page comes back
                // short of 1000 items.
                if (scan.targetIndex < 0) {
                    scan.page.size < 1000
                } else {
                    true
                }
            }
            else -> {
                val page = p0 as List<*>
                // A page under 10000 items is the last one when loading everything.
                page.size < 10000
            }
        }
    }
}
