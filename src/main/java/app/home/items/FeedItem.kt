package app.home.items

/**
 * An item of the home or explore feed ([tab]), at [position], shown as [type].
 */
sealed class FeedItem(val type: AgendaType) {
    abstract val id: String
    abstract val title: String
    abstract val position: Int
    abstract val tab: HomeTab
    abstract val typeTag: String
}
