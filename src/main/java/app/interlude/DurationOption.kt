/*
 * Picker entry that pairs a picker-side duration value with its display label.
 */
package app.interlude

data class DurationOption(
    val value: DurationSeconds,
    override val label: String
) : PickerOption()
