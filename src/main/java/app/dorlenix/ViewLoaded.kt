/*
 * Wraps one CaldeLixViewItem as a ComposableScope value for consumers.
 */
package app.dorlenix

import app.flow3.ComposableScope

data class ViewLoaded(val viewItem: CaldeLixViewItem) : ComposableScope
