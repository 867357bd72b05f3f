/*
 * Renders a Section's item inside a layout node. Kind 1 provides a style derived from the section
 * and composes a kind 0 instance inside it. Kind 0 builds the node by hand, setting its measure
 * policy, composition locals, key hash and modifier. Only then does it emit the item view as the
 * node's child.
 */
package app.ui.lambdas

import androidx.glance.appwidget.protobuf.a1_2

import composable.ComposableLambdas

import foundation.KeyHashes

import items.ItemViews

import kotlin.jvm.internal.Lambda

import layout.BoxPolicies
import layout.Sizing

import material.StyleProvider

import model.Section

import node.NodeOps

import androidx.compose.runtime.Composer
import runtime.ComposerApi
import runtime.RuntimeSupport

import app.functions.ModifierOps
import ui.Modifiers

class SortRenderer(
    val state: Section,
    val kind: Int,
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = p1 as ComposerApi
                // Skips only when the masked flag bits equal 2 and the composer can skip.
                if (((p2 as Number).toInt() and 0xb) == 2 && (composer as Composer).skipping) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    val state = this.state
                    // The alignment comes from the item's alignment key and selects the measure
                    // policy below.
                    val alignment = a1_2.W(state.item.alignmentKey())
                    val weight = state.style.weight
                    val empty = Modifiers.EMPTY
                    // A non-null style weight makes the node fill its maximum size at fraction
                    // 1.0; a null weight leaves the modifier empty.
                    val modifier = if (weight != null) Sizing.fillMax(empty, 1.0f) else empty
                    val measurePolicy = BoxPolicies.forAlignment(alignment, false)
                    val impl = composer as Composer
                    val hash = impl.compoundKeyHash.hashCode()
                    val locals = impl.currentCompositionLocalMap
                    val materialized = ModifierOps.materialize(composer, modifier)
                    // Box node holding the item view
                    val factory = NodeOps.CONSTRUCTOR
                    // The node must be started before its properties are set and its child is
                    // emitted. A newly inserted group creates the node, and a recomposition reuses
                    // the existing one.
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    RuntimeSupport.set(composer, measurePolicy, NodeOps.SET_MEASURE_POLICY)
                    RuntimeSupport.set(composer, locals, NodeOps.SET_LOCALS)
                    val setKeyHash = NodeOps.SET_KEY_HASH
                    // The key hash is written only on insertion or when it differs from the
                    // remembered one.
                    if (impl.inserting || impl.rememberedValue() != hash) {
                        KeyHashes.update(hash, impl, hash, setKeyHash)
                    }
                    RuntimeSupport.set(composer, materialized, NodeOps.SET_MODIFIER)
                    // Emitted between the node's start and end, so the item view becomes the
                    // node's child.
                    ItemViews.itemView(state.item, null, null, composer, 8, 3)
                    // Closes the node started above; the start and end calls must stay paired.
                    impl.endNode(true)
                }
            }
            else -> {
                val composer = p1 as ComposerApi
                if (((p2 as Number).toInt() and 0xb) == 2 && (composer as Composer).skipping) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    val state = this.state
                    // Composes a kind 0 copy of this renderer with the same section under the
                    // provided style.
                    StyleProvider.provide(
                        a1_2.i0(state.style, composer),
                        ComposableLambdas.create(composer, 1324871927, SortRenderer(state, 0)),
                        composer,
                        48,
                    )
                }
            }
        }
        return Unit
    }
}
