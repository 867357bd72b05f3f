/*
 * Composes one lazy-list item. It looks up items at the given index and emits a node sized by
 * itemSize, with a top-start box measure policy, holding the item content, unless the composer
 * reports that nothing relevant changed.
 */
package app.ui.list;

import androidx.compose.runtime.internal.ComposableLambda;

import app.quavevia.continuation.LazyItemScope;
import androidx.compose.runtime.Composer;
import app.store.ComposeHelpers;
import androidx.compose.runtime.CompositionLocalMap;
import foundation.BoxLayouts;
import foundation.ModifierHelper;
import functions.PageContent;

import androidx.compose.ui.layout.MeasurePolicy;
import kotlin.jvm.functions.Function0;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;

import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;

public final class SlotContent implements PageContent {
    public final List items;
    public final float itemSize;
    public final ComposableLambda itemContent;

    public SlotContent(List list, float size, ComposableLambda lambda) {
        this.items = list;
        this.itemSize = size;
        this.itemContent = lambda;
    }

    @Override
    public Object invoke(Object scopeObject, Object indexObject, Object composerObject, Object changedObject) {
        LazyItemScope spring = (LazyItemScope) scopeObject;
        Number number = (Number) indexObject;
        Composer composer = (Composer) composerObject;
        int intValue = ((Number) changedObject).intValue();
        Composer composerImpl = (Composer) composer;
        // Mask 6 holds the scope's change bits; if the caller left them unset, the composer is
        // asked and 4 (changed) or 2 (unchanged) is recorded.
        if((intValue & 6) == 0) {
            intValue |= (composerImpl.changed(spring) ? 4 : 2);
        }
        // Same for the index in mask 0x30: 32 if changed, 16 if not.
        if((intValue & 0x30) == 0) {
            intValue |= (composerImpl.changed(number.intValue()) ? 32 : 16);
        }
        // 0x93 keeps the bits worth 1, 2, 16 and 128. The test is false only when 2, 16 and 128
        // are set and 1 is clear (sum 146), and shouldExecute decides from that and the bit worth
        // 1.
        if(!composerImpl.shouldExecute((intValue & 0x93) != 146, intValue & 1)) {
            composerImpl.skipToGroupEnd();
        }
        else {
            // An index outside the list throws IndexOutOfBoundsException, so the item count given
            // to the lazy list must match items.size().
            Object object = this.items.get(number.intValue());
            composerImpl.startReplaceGroup(-267078529);
            Modifier modifier = ModifierHelper.size(Modifier.Companion, this.itemSize);
            MeasurePolicy measurePolicy = BoxLayouts.measurePolicy(Alignment.TOP_START, false);
            int hashCode = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionLocalMap locals = composerImpl.getCurrentCompositionLocalMap();
            Modifier modifier2 = ComposedModifierKt.materializeModifier(composer, modifier);
            Function0 factory = ComposeUiNode.Companion.getConstructor();
            // Existing nodes are reused when recomposing; a node is created only while inserting.
            composerImpl.startReusableNode();
            if(composerImpl.inserting) {
                composerImpl.createNode(factory);
            }
            else {
                composerImpl.useNode();
            }
            ComposeHelpers.setNodeValue(composer, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            ComposeHelpers.setNodeValue(composer, locals, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            ComposeHelpers.setNodeValue(composer, hashCode, ComposeUiNode.Companion.getSetCompositeKeyHash());
            ComposeHelpers.initNode(composer, ComposeUiNode.Companion.ON_INIT);
            ComposeHelpers.setNodeValue(composer, modifier2, ComposeUiNode.Companion.getSetModifier());
            this.itemContent.invoke(object, composer, 0);
            // Closes the node, then the replace group, in the reverse order they were opened;
            // leaving either open unbalances the composer.
            composerImpl.endNode();
            composerImpl.endReplaceGroup();
        }
        return Unit.INSTANCE;
    }
}
