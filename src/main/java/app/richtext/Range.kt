package app.richtext

/**
 * The measured widths of a scrolling title: its full width and the width it is shown in.
 */
internal data class Range(val contentWidth: Int, val containerWidth: Int)
