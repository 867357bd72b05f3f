/*
 * Does two unrelated jobs, chosen by mode. content is typed as Any? so that one constructor fits
 * both. Mode 0 casts content to PackItem, emits a single layout node and places inside it a
 * g0.c_2.c call whose body is a remembered MultiLambda over those items. Any other mode casts
 * content to o0.e_2 and returns a modifier built from the incoming Modifier, size, the theme
 * border colour and that shape. A content value of the wrong type for the mode throws
 * ClassCastException at the cast.
 */
package app.ui.screens

import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.Alignment
import androidx.compose.runtime.internal.rememberComposableLambda


import app.store.ComposeHelpers

import app.actions.MultiLambda
import app.compose.content.SemanticsBlocks
import ct0.ColorBrush
import f2.u_2
import g0.f2_2
import g0.p_2
import androidx.compose.runtime.Composer
import app.theme.ColorScheme
import app.theme.Palettes
import app.pack.PackItem
import wx.Factory3
import xr.ListFactory
import y1.o_2
import z2.g_2

class ConditionalItemWrapper(
    val size: Float,
    val content: Any?,
    val mode: Int,
) : Factory3 {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (mode) {
            0 -> {
                val items = content as PackItem
                val itemScope = p1 as i0.d_2
                val composer = p2 as Composer
                val intValue = p3 as Int
                val z: Boolean = intValue and 0x11 != 0x10
                val i = intValue and 1
                val composerImpl = composer as Composer
                if (composerImpl.shouldExecute(z, i)) {
                    val modifier = o_2.b
                    val sizedModifier = f2_2.a(modifier, Float.NaN, size)
                    val measurePolicy = p_2.d(Alignment.TopStart, false)
                    val hashCode = java.lang.Long.hashCode(composerImpl.compositeKeyHashCode)
                    val localMap = composerImpl.currentCompositionLocalMap
                    val materialized = composer.materialize(sizedModifier)
                    val constructor = g_2.b
                    // startReusableNode must come before createNode or useNode. A new node is
                    // created only while the composer is inserting; otherwise the existing node is
                    // reused. The set and reconcile calls that follow apply to whichever node is
                    // current.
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
                    g0.c_2.c(
                        ListFactory.semantics(modifier, true, SemanticsBlocks(9), composer, 6),
                        null,
                        null,
                        null,
                        1,
                        0,
                        rememberComposableLambda(1901249131, true, MultiLambda(1, items), composer, 0),
                        composer,
                        1597440,
                        46
                    )
                    // endNode closes the node opened above, so everything drawn by the g0.c_2.c
                    // call becomes its child. It must stay after that call.
                    composerImpl.endNode()
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                val shape = content as o0.e_2
                val modifier = p1 as Modifier
                val composer = p2 as Composer
                val composerImpl = composer as Composer
                // This branch returns a value instead of Unit, and it wraps its work in a replace
                // group. That group must be closed by endReplaceGroup before the return. p3 is
                // never read in this branch.
                composerImpl.startReplaceGroup(-690344119)
                // Border drawn with the theme's border color.
                val brush = ColorBrush(((composerImpl.consume(Palettes.LocalColors) as ColorScheme).borderColor.value as u_2).a)
                val borderedModifier = a0.u_2.h(modifier, size, brush, shape)
                composerImpl.endReplaceGroup()
                return borderedModifier
            }
        }
    }
}
