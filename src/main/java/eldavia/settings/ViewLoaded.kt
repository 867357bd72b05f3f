/*
 * State emitted once settings are loaded, wrapping the screen's view item.
 */
package eldavia.settings

import app.flow3.ComposableScope

data class ViewLoaded(val viewItem: EldaViaSettingsViewItem) : ComposableScope
