/*
 * Wraps a finished post day view item as a ComposableScope value.
 */
package app.caldelix.postplay

import app.flow3.ComposableScope

data class ViewLoaded(val viewItem: CaldeLixDayPostPlayViewItem) : ComposableScope
