/*
 * Loaded state wrapping the selector view item, exposed as a ComposableScope.
 */
package app.sleep.experience

import app.flow3.ComposableScope

data class ViewLoaded(val viewItem: SleepExperienceSelectorViewItem) : ComposableScope
