/*
 * Wraps a finished view item as the loaded state that CaldeLixPartEffectHandler publishes to the
 * view state.
 */
package app.intro4

import app.flow3.ComposableScope

data class ViewLoaded(val viewItem: CaldeLixPartCompleteViewItem) : ComposableScope
