/*
 * Runs one of three bodies chosen by kind, with target and content cast to whatever types that
 * kind expects, so pairing a kind with other types throws ClassCastException. Kind 0 emits a
 * layout node for one pager page and then calls the PageContent's content with the page number.
 * Kind 1 treats its four arguments as rectangle edges and asks the AutofillManager to autofill
 * within that rectangle. Every other kind emits a node whose modifier carries a "route/" string
 * and runs the stored ComposableLambda inside it. Both node bodies follow the same order: start a
 * reusable node, create or reuse it, set its properties, run the content, end the node.
 */
package app.tooltip

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import androidx.compose.runtime.Composer

import app.store.ComposeHelpers

import android.graphics.Rect
import android.view.autofill.AutofillManager
import androidx.compose.ui.platform.AndroidComposeView
import presentation.PageContent

/**
 * One lambda class shared by several use sites.
 * Each use site stores different data in the type-erased fields.
 * The kind field acts as an opcode disambiguator.
 */
class ComposeLambda(val kind: Int, val target: Any?, val content: Any?) : wx.m {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        when (kind) {
            0 -> {
                p1 as l0.u_2
                val page = (p2 as Number).toInt()
                val composer = p3 as Composer
                val changed = (p4 as Number).toInt()
                val it = target as PagerHolder
                val composerImpl = composer as Composer
                val holderChanged = composerImpl.changed(it)
                // The non-short-circuit or, with holderChanged computed first, makes both
                // changed() calls run every time, so the composer's slots are read in the same
                // order on each composition.
                val inputsChanged = composerImpl.changed(page) or holderChanged
                var block = composerImpl.rememberedValue()
                // Composer.Empty marks the first composition, when nothing is remembered yet; the
                // block is rebuilt then or whenever the holder or the page changed.
                if (inputsChanged || block === Composer.Empty) {
                    block = a3.a0_2(it, page, 2)
                    composerImpl.updateRememberedValue(block)
                }
                @Suppress("UNCHECKED_CAST")
                val function = block as (Any?) -> Unit
                val modifier = x2.z_2.o(Modifier, function)
                val pageContent = content as PageContent
                val measurePolicy = g0.p_2.d(Alignment.TopStart, false)
                val hash = composerImpl.compositeKeyHashCode.hashCode()
                val localMap = composerImpl.currentCompositionLocalMap
                val materialized = composer.materialize(modifier)
                val factory = ComposeUiNode.Constructor
                // startReusableNode must precede createNode or useNode, and endNode below closes
                // it; inserting is true only when this node is new.
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(factory)
                } else {
                    composerImpl.useNode()
                }
                ComposeHelpers.set(composer, measurePolicy, ComposeUiNode.SetMeasurePolicy)
                ComposeHelpers.set(composer, localMap, ComposeUiNode.SetResolvedCompositionLocals)
                val setHash = ComposeUiNode.SetCompositeKeyHash
                // The key hash is pushed only on insertion or when the remembered value differs
                // from it, otherwise this step is skipped.
                if (composerImpl.inserting || composerImpl.rememberedValue() != hash) {
                    a0.d0_2.t(hash, composerImpl, hash, setHash)
                }
                ComposeHelpers.set(composer, materialized, ComposeUiNode.SetModifier)
                // The flags for the page content come from changed shifted right by 3 and masked
                // with 0xe, for example 80 gives 10 and 56 gives 6.
                pageContent.content.invoke(page, composer, changed shr 3 and 0xe)
                /* end node */
                composerImpl.endNode()
                return Unit
            }
            1 -> {
                // The four arguments are read as left, top, right and bottom in that order.
                val left = (p1 as Number).toInt()
                val top = (p2 as Number).toInt()
                val right = (p3 as Number).toInt()
                val bottom = (p4 as Number).toInt()
                val it = target as z1.c_2
                // The rect held by the target is changed in place, so bounds below is the same
                // object and carries these new edges.
                it.f.set(left, top, right, bottom)
                val autofillHolder = it.a_2
                val view: AndroidComposeView = it.c
                val id = (content as z2.f0_2).b
                val bounds: Rect = it.f
                (autofillHolder.b as AutofillManager).requestAutofill(view, id, bounds)
                return Unit
            }
            else -> {
                p1 as x.i_2
                p2 as za.m
                val composer = p3 as Composer
                (p4 as Number).toInt()
                val realSDK = target as h1.a
                // If realSDK.v() returned "home", the string would be "route/home".
                val sb = java.lang.StringBuilder().apply {
                    append("route/")
                    append(realSDK.v())
                }
                val modifier = a3.r0_2.v(Modifier, sb.toString())
                val itemContent = content as ComposableLambda
                val measurePolicy = g0.p_2.d(Alignment.TopStart, false)
                val composerImpl = composer as Composer
                val currentCompositeKeyHash = composerImpl.compositeKeyHashCode.hashCode()
                val localMap = composerImpl.currentCompositionLocalMap
                val materialized = composer.materialize(modifier)
                val factory = ComposeUiNode.Constructor
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(factory)
                } else {
                    composerImpl.useNode()
                }
                ComposeHelpers.set(composer, measurePolicy, ComposeUiNode.SetMeasurePolicy)
                ComposeHelpers.set(composer, localMap, ComposeUiNode.SetResolvedCompositionLocals)
                val setHash = ComposeUiNode.SetCompositeKeyHash
                if (composerImpl.inserting || composerImpl.rememberedValue() != currentCompositeKeyHash) {
                    a0.d0_2.t(currentCompositeKeyHash, composerImpl, currentCompositeKeyHash, setHash)
                }
                ComposeHelpers.set(composer, materialized, ComposeUiNode.SetModifier)
                // The content always gets 0 as its flags, whatever the fourth argument held.
                itemContent.invoke(realSDK, composer, 0)
                /* end node */
                composerImpl.endNode()
                return Unit
            }
        }
    }
}
