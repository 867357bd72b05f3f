package app.interop

import kotlin.jvm.internal.Lambda
import layout.Placeable
import layout.PlacementScope

/**
 * Places the captured [placeable] at the origin of the receiving [PlacementScope]; [kind] picks
 * which placement call is used.
 */
class LayoutScopeAction(
    @JvmField val placeable: Placeable,
    @JvmField val kind: Int,
) : Lambda<Any?>(1), (Any?) -> Any? {

    /**
     * Every kind places at offset zero; the result is always Unit.
     */
    override fun invoke(scope: Any?): Any? {
        when (kind) {
            0, 5, 8, 9, 10 -> PlacementScope.place(
                scope as PlacementScope, placeable, 0,
                0
            )
            7 -> PlacementScope.place(scope as PlacementScope, placeable, 0, 0)
            // placeRelative differs from place in right-to-left layouts, where the x offset is
            // mirrored.
            1, 2, 3, 4, 6 -> PlacementScope.placeRelative(scope as PlacementScope, placeable, 0, 0)
            else -> PlacementScope.placeRelativeWithLayer(scope as PlacementScope, placeable, 0, 0)
        }
        return Unit
    }
}
