/*
 * Function object for lazy list item content, chosen by mode. Mode 0 emits a spacer of size 40,
 * mode 1 the debugger status title, and any other mode a layout node that holds the debugger info
 * title. Each branch draws only when the changed flags or the composer require it, and otherwise
 * skips to the end of its group. The third branch also records whether the item scope changed and
 * builds its node by hand. Because of that, node creation and every property update must happen
 * between startReusableNode and endNode.
 */
package ui.components

import android.content.Context
import androidx.compose.ui.node.ComposeUiNode
import app.debugtext.DebuggerTitleText
import androidx.compose.runtime.CompositionLocal
import app.layout.ContentAlignment
import app.layout.LayoutHelper
import app.layout.ModifierHelper
import app.nodes.NodeUpdater
import app.quavevia.continuation.LazyItemScope
import app.store.ComposeHelpers
import androidx.compose.runtime.Composer
import app.store.ComposerHolder
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import org.quasania.android.R

// List item contents: a spacer, the status title and the info title
class SortRenderer(private val mode: Int) : (LazyItemScope, ComposerHolder, Int) -> Unit {
    override fun invoke(data: LazyItemScope, composer: ComposerHolder, changed: Int) {
        when (mode) {
            0 -> {
                if ((changed and 81) != 16 || !((composer as Composer).skipping)) {
                    LayoutHelper.spacer(composer, ModifierHelper.size(Modifier.Companion, 40F))
                } else { (composer as Composer).skipToGroupEnd() }
            }
            1 -> {
                if ((changed and 81) != 16 || !((composer as Composer).skipping)) {
                    // The title string is read each time this branch runs, from the Android
                    // context taken from the composition local.
                    DebuggerTitleText.render(6, composer, ((composer as Composer).consume(CompositionLocal.localContext) as Context).getString(R.string.seldevel_debugger_status_title), LayoutHelper.padding(Modifier.Companion, 40F, 0F, 0F, 0F, 14))
                } else { (composer as Composer).skipToGroupEnd() }
            }
            else -> {
                var dirty = changed
                // If the caller has not stated whether data changed, the composer is asked, and
                // the answer is folded into dirty for the skip check below.
                if ((changed and 14) == 0) {
                    dirty = changed or (if ((composer as Composer).changed(data)) 4 else 2)
                }
                if ((dirty and 91) != 18 || !((composer as Composer).skipping)) {
                    val modifier = Modifier.Companion
                    val paddedMod = LayoutHelper.padding(LazyItemScope.scopedModifier(data, modifier), 0F, 24F, 0F, 0F, 13)
                    val stateCtx = ContentAlignment.boxAlignment(Alignment.center, false)
                    val node = composer as Composer
                    val cacheRef = node.currentCompoundKeyHash.hashCode()
                    val localMap = node.currentCompositionLocalMap
                    val stateMod = ComposedModifierKt.modifierWithLayout(composer, paddedMod)
                    val factory = ComposeUiNode.Constructor
                    // Emits a layout node that wraps the info title
                    node.startReusableNode()
                    // A new node is created while inserting; otherwise the existing node is
                    // reused.
                    if (node.inserting) {
                        node.createNode(factory)
                    } else {
                        node.useNode()
                    }
                    ComposeHelpers.applyUpdate(composer, stateCtx, ComposeUiNode.SetMeasurePolicy)
                    ComposeHelpers.applyUpdate(composer, localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // The key hash is written only on first insertion or when the remembered value
                    // differs from it.
                    if (node.inserting || node.rememberedValue() != cacheRef) {
                        NodeUpdater.updateKeyHash(cacheRef, node, cacheRef, setKeyHash)
                    }
                    ComposeHelpers.applyUpdate(composer, stateMod, ComposeUiNode.SetModifier)
                    val titleMod = LayoutHelper.padding(modifier, 40F, 0F, 0F, 0F, 14)
                    val title = (node.consume(CompositionLocal.localContext) as Context).getString(R.string.seldevel_debugger_info_title)
                    DebuggerTitleText.render(6, composer, title, titleMod)
                    // This closes the node opened above, so the info title rendered just before
                    // becomes its child.
                    node.endNode(true)
                } else { (composer as Composer).skipToGroupEnd() }
            }
        }
    }
}
