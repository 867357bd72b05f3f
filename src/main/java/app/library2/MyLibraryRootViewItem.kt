/*
 * Groups a mutable list of untyped items with one filter pill bar item and one sorting item.
 */
package app.library2

import app.mylibrary.MyLibrarySortingViewItem
import ui.pillbar.PillBarViewItem

data class MyLibraryRootViewItem(
  val items: ArrayList<Any>,
  val filtersViewItem: PillBarViewItem,
  val sortingViewItem: MyLibrarySortingViewItem,
)
