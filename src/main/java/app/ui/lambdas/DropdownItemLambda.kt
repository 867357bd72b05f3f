/*
 * Renders one of two composable bodies, chosen by the constructor used. Kind 0 shows the Item held
 * in state through ItemViews. Kind 1 draws a filling spacer whose background follows a Color held
 * in state. Both read state on each call, so the value current at that recomposition is the one
 * shown.
 */
package app.ui.lambdas

import blocks.TriFunction

import effects.LayerEffect

import foundation.Backgrounds

import graphics.Color
import graphics.Shapes

import items.ItemViews

import kotlin.jvm.internal.Lambda

import layout.Sizing
import layout.Spacers

import model.Item

import overlays.Overlay

import androidx.compose.runtime.Composer
import runtime.ComposerApi
import androidx.compose.runtime.State

import app.functions.ModifierOps
import ui.Modifiers

class DropdownItemLambda : Lambda<Any?>, TriFunction {
    val kind: Int
    val state: State

    constructor(state: State) : super(3) {
        kind = 0
        this.state = state
    }

    constructor(overlay: Overlay, state: State) : super(3) {
        kind = 1
        this.state = state
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = p2 as ComposerApi
                val intValue = (p3 as Number).toInt()
                // Rendering is skipped only when the masked flag bits equal 16 and the composer
                // reports it may skip; otherwise the item view is emitted.
                if ((intValue and 0x51) == 16 && (composer as Composer).skipping) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    ItemViews.itemView(state.getValue() as Item, null, null, composer, 8, 3)
                }
            }
            else -> {
                val composer = p2 as ComposerApi
                // Fill sizing comes first, then the optional background, and the layer effect is
                // attached around the combined modifier.
                val fill = Sizing.FILL
                val color = state.getValue() as Color?
                val empty = Modifiers.EMPTY
                // background only when a color is set
                Spacers.spacer(
                    composer,
                    ModifierOps.attach(
                        fill.then(if (color != null) Backgrounds.background(empty, color.value, Shapes.RECTANGLE) else empty),
                        LayerEffect(3),
                    ),
                )
            }
        }
        return Unit
    }
}
