/*
 * Picker screen data: every interval row, the selected row and close-button state.
 */
package app.melmevel

data class IntervalBellSettingsViewItem(
    val intervals: ArrayList<IntervalItem>,
    val selectedInterval: IntervalItem,
    val isCloseButtonEnabled: Boolean
)
