/*
 * State that EditTeachersEventAdapter publishes holding a loaded view item.
 */
package app.zenlelor.edit

import app.flow3.ComposableScope

data class ViewLoaded(
    val viewItem: ZenleLorEditTeachersViewItem
) : ComposableScope
