/*
 * Processor result pairing the view item as first loaded with its current copy.
 */
package app.navargs

import app.flow.ProcessorResult

internal data class ViewLoaded(
    val initialViewItem: ZenleLorSettingsViewItem,
    val viewItem: ZenleLorSettingsViewItem,
) : ProcessorResult
