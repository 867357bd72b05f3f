/*
 * Computes a popup placement when invoked: it asks the host's position provider to place a popup
 * of popupSize against anchorBounds inside windowSize, honouring the parent layout direction, and
 * stores the packed result in resultHolder for the caller to read afterwards.
 */
package app.compat

import androidx.compose.ui.unit.IntRect
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

class PopupPositionAction(
    @JvmField val resultHolder: Ref.LongRef,
    @JvmField val host: CollectionAdapter,
    @JvmField val anchorBounds: IntRect,
    @JvmField val windowSize: Long,
    @JvmField val popupSize: Long
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        val popupLayout = host
        val positionProvider = popupLayout.positionProvider
        val parentLayoutDirection = popupLayout.parentLayoutDirection
        val contentSize = popupSize
        val position = positionProvider.calculatePosition(anchorBounds, windowSize, parentLayoutDirection, contentSize)
        resultHolder.element = position
    }
}
