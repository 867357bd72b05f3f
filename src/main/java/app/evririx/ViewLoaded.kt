/*
 * Screen state carrying the mapped EvriRixViewItem once the diagnosis completes.
 */
package app.evririx

import app.flow3.ComposableScope

data class ViewLoaded(val viewItem: EvriRixViewItem) : ComposableScope
