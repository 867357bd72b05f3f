package xw

/**
 * Redraws the home-screen widgets it serves: the one with the given id, or every one for null.
 * The quote widgets' updater (app.billing2.BelriRixUpdater, updateWidgets) is the one the tree
 * holds.
 */
interface WidgetUpdater {
    fun update(widgetId: Int?)
}
