/*
 * Navigation action carrying one MyLibrarySeriesViewItem; equal items give equal actions.
 */
package app.library2

import app.mylibrary.MyLibrarySeriesViewItem

data class NavigateToSelection(
    val item: MyLibrarySeriesViewItem,
) : NavigationAction()
