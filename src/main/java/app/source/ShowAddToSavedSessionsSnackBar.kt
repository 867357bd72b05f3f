/*
 * Carries a saved-sessions snackbar item together with the course id and content category it
 * concerns.
 */
package app.source

import app.course4.ContentCategory
import snackbar.AddToSavedSessionsSnackBarViewItem

data class ShowAddToSavedSessionsSnackBar(
    val snackBarViewItem: AddToSavedSessionsSnackBarViewItem,
    val courseId: String,
    val contentType: ContentCategory,
) : ListenerBase()
