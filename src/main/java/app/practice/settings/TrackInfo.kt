/*
 * Header with a title, a subtitle, and an optional image URL and action.
 */
package app.practice.settings

import header.SheetHeader

data class TrackInfo(
    val title: String,
    val subtitle: String,
    val imageUrl: String? = null,
    val action: ActionItem? = null
) : SheetHeader()
