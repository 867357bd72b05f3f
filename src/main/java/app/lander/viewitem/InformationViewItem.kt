/*
 * Holds the text, styling and progress fields of a lander header. A secondary constructor serves
 * callers that supply session and duration totals.
 */
package app.lander.viewitem

import app.zenmetro.NamedEntry

/**
 * Header data for a lander page. The description is a NamedEntry, so it can be HtmlViewItem or TextViewItem.
 */
data class InformationViewItem(
    val title: String,
    val subtitle: String,
    val authors: List<Any> = emptyList(),
    val areAuthorsClickable: Boolean = false,
    val description: NamedEntry,
    val primaryText : String = "",
    val secondaryText : String = "",
    val isDurationVisible: Boolean = true,
    val isUserSubscribed: Boolean = true,
    val backgroundColor: Int? = null,
    val isDeepLinkTextHighlighted: Boolean = false,
    val isSeparatorAtTheEndVisible: Boolean = false,
    val isPlayed: Boolean = false,
    val progress: Float? = null,
) {
    /**
     * Maps totalSessions to primaryText and totalDuration to secondaryText. It fixes
     * areAuthorsClickable and isPlayed to false and progress to null, while backgroundColor keeps
     * its null default. Callers using this form cannot set any of those fields.
     */
    constructor(
        title: String,
        subtitle: String,
        authors: List<Any> = emptyList(),
        description: NamedEntry,
        totalSessions: String = "",
        totalDuration: String = "",
        isDurationVisible: Boolean = true,
        isUserSubscribed: Boolean = true,
        isDeepLinkTextHighlighted: Boolean = false,
        isSeparatorAtTheEndVisible: Boolean = false,
    ) : this(
        title = title,
        subtitle = subtitle,
        authors = authors,
        areAuthorsClickable = false,
        description = description,
        primaryText = totalSessions,
        secondaryText = totalDuration,
        isDurationVisible = isDurationVisible,
        isUserSubscribed = isUserSubscribed,
        isDeepLinkTextHighlighted = isDeepLinkTextHighlighted,
        isSeparatorAtTheEndVisible = isSeparatorAtTheEndVisible,
        isPlayed = false,
        progress = null,
    )
}
