/*
 * State holding the mapped view item once the settings have loaded.
 */
package app.addtime

import app.flow3.ComposableScope

data class ViewLoaded(val viewItem: AddTimeSettingsViewItem) : ComposableScope
