/*
 * Picker entry for the off choice, which carries only a label.
 */
package app.interlude

data class OffOption(override val label: String) : PickerOption()
