/*
 * One piece of split text, with a flag for whether tapping it is handled.
 */
package app.richtext

internal data class TextSegment(val text: String, val isClickable: Boolean)
