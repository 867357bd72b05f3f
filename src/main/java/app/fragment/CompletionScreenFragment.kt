/*
 * Immutable holder of four completion-screen fields, each of which may be null.
 */
package app.fragment

data class CompletionScreenFragment(
    val title: String?,
    val description: String?,
    val label: String?,
    val content_ids: List<String>?
)
