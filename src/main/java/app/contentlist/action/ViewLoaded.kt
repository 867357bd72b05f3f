/*
 * Screen state holding the mapped saved-sessions item that ActionHandler index 1 builds.
 */
package app.contentlist.action

import app.flow3.ComposableScope
import app.mylibrary.MyLibrarySavedSessionViewItem

data class ViewLoaded(val viewItem: MyLibrarySavedSessionViewItem) : ComposableScope
