/*
 * Screen state made up of all timer rows, the highlighted row and whether closing is enabled.
 */
package sleeptimer.settings

data class SleepTimerSettingsViewItem(
    val options: ArrayList<OptionItem>,
    val selectedOption: OptionItem,
    val isCloseButtonEnabled: Boolean,
)
