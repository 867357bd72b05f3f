/*
 * Computes context menu data or anchor bounds for a ContentProgressDomainMapper on demand. Modes 0
 * and 1 run their work inside the mapper's read observer, each under its own key and invalidation
 * callback. Mode 1 delegates to a mode-2 instance of this same class, so the bounds math lives in
 * one branch while its reads still happen inside the observed block.
 */
package ui.selection

import app.async.SwitchFunction0
import app.textselection.model.TextContextMenuData
import runtime.state.HostContext
import ui.geometry.Bounds
import ui.layout.AnchorCoordinates

/**
 * Supplies the context menu data (mode 0), the positioner bounds (mode 1) or, for any other
 * mode, the anchor bounds translated to the root (empty while the anchor is detached).
 */
class ProviderThunk(
    val owner: ContentProgressDomainMapper,
    val session: HostContext,
    val mode: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        when (this.mode) {
            0 -> {
                val mapper = this.owner
                val builder = SwitchFunction0(21, this.session)
                // Assigned only inside the observed block. If observeReads returned without
                // running the block, reading result would throw.
                lateinit var result: TextContextMenuData
                mapper.readObserver.observeReads("dataBuilder", mapper.dataInvalidation) {
                    result = builder.invoke() as TextContextMenuData
                }
                return result
            }
            1 -> {
                val mapper = this.owner
                val positioner = ProviderThunk(mapper, this.session, 2)
                lateinit var result: Bounds
                mapper.readObserver.observeReads("positioner", mapper.positionInvalidation) {
                    result = positioner.invoke() as Bounds
                }
                return result
            }
            else -> {
                val coordinates = this.owner.coordinatesProvider.invoke() as AnchorCoordinates
                val attached = if (coordinates.isAttached()) coordinates else null
                return if (attached == null) {
                    Bounds.EMPTY
                } else {
                    // The bounds from the session are shifted by the root offset that the anchor
                    // reports for 0L.
                    this.session.boundsOf(attached).translate(attached.toRootOffset(0L))
                }
            }
        }
    }
}
