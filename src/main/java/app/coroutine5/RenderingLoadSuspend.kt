package app.coroutine5

class RenderingLoadSuspend(
    private val kind: Int,
    private val owner: CourseViewModel,
    private val step: Int = 0,
) {
    /**
     * Kinds 0 to 2 each suspend collecting one flow into a FeedCollector tagged with the same
     * kind; any other kind edits eventItems once and returns.
     */
    suspend operator fun invoke() = when (kind) {
        0 -> owner.listAdapter.events.collect(FeedCollector(owner, 0))

        1 -> owner.controller().state.collect(FeedCollector(owner, 1))
        2 -> owner.cacheOwner.entries.collect(FeedCollector(owner, 2))

        else -> {
            // Clears the FAB flag on every item whose id matches step, then republishes the list
            val items = owner.eventItems.value.toMutableList()
            for (item in items) {
                if (item.id == step) {
                    item.showOnFab = false
                }
            }
            owner.eventItems.value = items
        }
    }
}
