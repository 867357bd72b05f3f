/*
 * Immutable pointer placement: vertical and horizontal alignment, both centred by default, and a
 * flag to skip rounding.
 */
package app.tooltip

data class PointerAlignment(
    val verticalAlignment: ArrowVerticalAlignment = ArrowVerticalAlignment.CENTER,
    val horizontalAlignment: ArrowHorizontalAlignment = ArrowHorizontalAlignment.CENTER,
    val ignoreRounding: Boolean = false
)
