/*
 * Holds the settings for a bottom sheet header. Only id and title are required; every other
 * setting has a default.
 */
package app.sheet

import ui.wrappers2.ResultBase

/**
 * The optional Int fields default to null, and the drag icon, navigation and action all default to
 * visible or enabled.
 */
data class BottomSheetHeaderViewItem(
    val id: String,
    val title: String,
    val subtitle: String? = null,
    val headerImage: ResultBase? = null,
    val isDragIconVisible: Boolean = true,
    val navigationIcon: Int? = null,
    val navigationText: Int? = null,
    val isNavigationEnabled: Boolean = true,
    val actionIcon: Int? = null,
    val actionText: Int? = null,
    val isActionEnabled: Boolean = true,
)
