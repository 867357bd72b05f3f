/*
 * Emits one layout node sized from size and fills it with an AuthorFlowContent body built from the
 * same items and callbacks, so this class decides which list is shown. Mode 0 passes mode 0
 * (authors) to AuthorFlowContent, and any other mode passes 1 (tags). Both branches run the same
 * sequence: check the change flags, open or reuse a node, set its properties, emit a g0.c_2.c call
 * with a remembered lambda, then close the node. onSelect arrives in AuthorFlowContent as
 * onItemClick and onRemove as onTagClick.
 */
package app.ui.screens

import androidx.compose.ui.materialize
import androidx.compose.ui.Alignment
import androidx.compose.runtime.internal.rememberComposableLambda


import app.store.ComposeHelpers

import app.compose.content.SemanticsBlocks
import g0.f2_2
import g0.p_2
import androidx.compose.runtime.Composer
import app.pack.PackItem
import wx.Factory3
import xr.ListFactory
import y1.o_2
import z2.g_2

class SizedItemContent(
    val size: Float,
    val items: PackItem,
    val onSelect: (Any?) -> Unit,
    val onRemove: (Any?) -> Unit,
    val mode: Int,
) : Factory3 {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val itemScope = p1 as i0.d_2
        val composer = p2 as Composer
        // p3 carries the composer change flags. A value that is not an Int throws at this cast,
        // before mode is examined.
        val intValue = p3 as Int
        when (mode) {
            0 -> {
                // For example, flags 0x10 make z false, so shouldExecute may skip the group, while
                // flags 0x11 or 0 make z true.
                val z: Boolean = intValue and 0x11 != 0x10
                val i = intValue and 1
                val composerImpl = composer as Composer
                if (composerImpl.shouldExecute(z, i)) {
                    val modifier = o_2.b
                    val sizedModifier = f2_2.a(modifier, Float.NaN, size)
                    val measurePolicy = p_2.d(Alignment.TopStart, false)
                    // java.lang.Long.hashCode folds the 64-bit compositeKeyHashCode into an Int by
                    // XORing its two halves before the value is stored on the node.
                    val hashCode = java.lang.Long.hashCode(composerImpl.compositeKeyHashCode)
                    val localMap = composerImpl.currentCompositionLocalMap
                    val materialized = composer.materialize(sizedModifier)
                    val constructor = g_2.b
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(constructor)
                    } else {
                        composerImpl.useNode()
                    }
                    ComposeHelpers.set(composer, measurePolicy, g_2.g)
                    ComposeHelpers.set(composer, localMap, g_2.f)
                    ComposeHelpers.set(composer, hashCode, g_2.j)
                    ComposeHelpers.reconcile(composer, g_2.k)
                    ComposeHelpers.set(composer, materialized, g_2.d)
                    // The flow content gets a semantics modifier in this mode.
                    g0.c_2.c(
                        ListFactory.semantics(modifier, true, SemanticsBlocks(7), composer, 6),
                        null,
                        null,
                        null,
                        1,
                        0,
                        rememberComposableLambda(-999353309, true, AuthorFlowContent(items, onSelect, onRemove, 0), composer, 0),
                        composer,
                        1597440,
                        46
                    )
                    // endNode must follow the g0.c_2.c call so that the flow content becomes a
                    // child of the node created above. Moving it earlier would change the parent.
                    composerImpl.endNode()
                } else {
                    // When shouldExecute returns false, nothing is emitted and the composer jumps
                    // past this group, keeping what it recorded on the previous pass.
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                val z: Boolean = intValue and 0x11 != 0x10
                val i = intValue and 1
                val composerImpl = composer as Composer
                if (composerImpl.shouldExecute(z, i)) {
                    val sizedModifier = f2_2.a(o_2.b, Float.NaN, size)
                    val measurePolicy = p_2.d(Alignment.TopStart, false)
                    val hashCode = java.lang.Long.hashCode(composerImpl.compositeKeyHashCode)
                    val localMap = composerImpl.currentCompositionLocalMap
                    val materialized = composer.materialize(sizedModifier)
                    val constructor = g_2.b
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(constructor)
                    } else {
                        composerImpl.useNode()
                    }
                    ComposeHelpers.set(composer, measurePolicy, g_2.g)
                    ComposeHelpers.set(composer, localMap, g_2.f)
                    ComposeHelpers.set(composer, hashCode, g_2.j)
                    ComposeHelpers.reconcile(composer, g_2.k)
                    ComposeHelpers.set(composer, materialized, g_2.d)
                    // Unlike mode 0, this call gets null as its first argument and 47 rather than
                    // 46 as its last. Its lambda is also remembered under a different key from the
                    // one used in mode 0.
                    g0.c_2.c(
                        null,
                        null,
                        null,
                        null,
                        1,
                        0,
                        rememberComposableLambda(2022055138, true, AuthorFlowContent(items, onSelect, onRemove, 1), composer, 0),
                        composer,
                        1597440,
                        47
                    )
                    composerImpl.endNode()
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
