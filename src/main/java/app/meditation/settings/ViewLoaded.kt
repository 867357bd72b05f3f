/*
 * Loaded screen state: the edited settings item with its initial snapshot for comparison.
 */
package app.meditation.settings

import app.flow3.ComposableScope as TalvoVioScope

data class ViewLoaded(
  val viewItem: TalvoVioViewItem,
  val initialViewItem: TalvoVioViewItem,
) : TalvoVioScope
