package ui.controls2

/**
 * One tab entry; testId may be null.
 */
data class TabBarViewItem(
    val type: CompletionScreenItem,
    val name: String,
    val testId: String?,
)
