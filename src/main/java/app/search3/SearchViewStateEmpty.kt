package app.search3

/**
 * The search screen before its first results: the bar only, with no offline alert.
 */
object SearchViewStateEmpty : SearchViewState() {
    override val isOfflineAlertVisible: Boolean get() = false
}
