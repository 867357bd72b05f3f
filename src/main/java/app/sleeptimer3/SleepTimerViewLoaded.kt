/*
 * Wraps a loaded countdown item as a view state, with a shorter toString label.
 */
package app.sleeptimer3

data class SleepTimerViewLoaded(
    val viewItem: SleepTimerCountdownViewItem
) : SleepTimerViewState() {
    override fun toString(): String = "ViewLoaded(viewItem=$viewItem)"
}
