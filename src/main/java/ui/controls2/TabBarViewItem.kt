/*
 * Holds one tab's label, its CompletionScreenItem type and an optional test id.
 */
package ui.controls2

import app.util5.CompletionScreenItem

data class TabBarViewItem(
    val type: CompletionScreenItem,
    val name: String,
    val testId: String?,
)
