/*
 * Interlude event that carries a single picker option as the selection.
 */
package app.interlude

data class InterludeChangedEvent(
    val selection: PickerOption
) : InterludeEvent()
