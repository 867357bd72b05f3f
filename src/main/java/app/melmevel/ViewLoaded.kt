/*
 * Screen state that holds the loaded picker view item.
 */
package app.melmevel

import app.flow3.ComposableScope

data class ViewLoaded(
    val viewItem: IntervalBellSettingsViewItem
) : ComposableScope
