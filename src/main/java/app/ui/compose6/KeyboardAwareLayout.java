/*
 * Composes a screen body that makes room below its content: an outer top-start box wraps a
 * centered inner box, followed by the main content in a horizontally centered slot. The inner box
 * holds an optional header, a footer and spacers. Its bottom padding comes from the Formatter2
 * held in offsetState. A remembered Mapper built from the input source, the density and that same
 * state is attached as the global-positioning callback of the content slot. Each UI node is
 * emitted through the same sequence: startNode, create or reuse, then the ComposeUiNode setters.
 */
package app.ui.compose6;

import androidx.compose.runtime.internal.ComposableLambda;

import android.os.Build;

import androidx.glance.appwidget.protobuf.a1_2;

import app.cache.query.CommonUtils;
import app.valtevel.Mapper;
import app.favorites.ContentHolder;
import app.meditation.bell.FunctionDispatch;

import androidx.compose.runtime.Composer;
import app.store.ComposeHelpers;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;

import app.ui.typography.CustomDimensions;
import app.ui.typography.ShapeDefaults;

import ct0.InputSource;

import g0.BoxLayouts;
import g0.BoxMeasurePolicyFactory;
import g0.ColumnScopeInstance;
import g0.LayoutHelper;
import androidx.compose.ui.layout.MeasurePolicy;
import g0.ModifierHelper;

import h3.LayoutModifiers;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;


import androidx.compose.runtime.internal.ComposableLambdaKt;

import x2.LayoutUtils;

import androidx.compose.ui.unit.Density;
import x3.Formatter2;

import xr.ListFactory;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;


import kotlin.jvm.functions.Function0;
import androidx.compose.ui.node.ComposeUiNode;

public final class KeyboardAwareLayout implements Function2 {
    public final float bottomPadding;
    public final InputSource inputSource;
    /**
     * Holds the constructor's Density argument. It is one of the two keys that decide when the
     * positioning handler is rebuilt, and it is passed into that handler.
     */
    public final Density windowInsets;
    /**
     * Read during composition for its Formatter2 height, so changes to this state drive
     * recomposition of the padding. The same state object is also handed to the positioning
     * handler.
     */
    public final MutableState offsetState;
    public final Function2 header;
    public final ComposableLambda footer;
    public final float topPadding;
    public final Function2 content;

    public KeyboardAwareLayout(float bottomPadding, InputSource inputSource, Density density, MutableState state, Function2 header, ComposableLambda footer, float topPadding, Function2 content) {
        this.bottomPadding = bottomPadding;
        this.inputSource = inputSource;
        this.windowInsets = density;
        this.offsetState = state;
        this.header = header;
        this.footer = footer;
        this.topPadding = topPadding;
        this.content = content;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object state, Object input) {
        Composer composer = (Composer) state;
        int token = ((Integer) input).intValue();
        // When the low two bits of the token equal 2 (for example token 2 or 6), the first
        // argument is false. shouldExecute combines that with bit 0 to decide whether the body
        // runs or the whole group is skipped.
        boolean flag = ((app.store.ComposerImpl) composer).shouldExecute((token & 3) != 2, token & 1);
        if (flag) {

            // Everything the outer node needs is gathered before startNode, so the setters can run
            // straight after the node is created or reused.
            x2.MeasurePolicy box = BoxLayouts.boxMeasurePolicy(Alignment.TopStart, false);
            int hash = Long.hashCode(((app.store.ComposerImpl) composer).compositionId);
            CompositionLocalMap context = ((app.store.ComposerImpl) composer).getCompositionContext();
            Modifier modifier = ComposedModifierKt.materialize(composer, Modifier.Companion);
            Function0 factory = ComposeUiNode.Companion.getConstructor();
            ((app.store.ComposerImpl) composer).startNode();
            // While the composer is inserting, a new node is built from the ComposeUiNode
            // constructor. Otherwise the node already at this position is reused, and the setters
            // below update it.
            if (((app.store.ComposerImpl) composer).inserting) { ((app.store.ComposerImpl) composer).createNode(factory); } else { ((app.store.ComposerImpl) composer).useNode(); }
            ComposeHelpers.set(composer, box, ComposeUiNode.Companion.getSetMeasurePolicy());
            ComposeHelpers.set(composer, context, ComposeUiNode.Companion.SetCompositionContext);
            ComposeHelpers.set(composer, hash, ComposeUiNode.Companion.getSetCompositeKeyHash());
            ComposeHelpers.initialize(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            ComposeHelpers.set(composer, modifier, ComposeUiNode.Companion.getSetModifier());

            // The bottom edge is padded by the current Formatter2 height; for example, a height of
            // 300 gives 300 of bottom padding. paddingAxes then adds bottomPadding as its first
            // axis value.
            Modifier modifier2 = LayoutHelper.paddingAxes(LayoutHelper.paddingEdges(Modifier.Companion, 0, 0, 0, ((Formatter2) this.offsetState.getValue()).height, 7), this.bottomPadding, 0, 2);
            Object sizeHolder = ((app.store.ComposerImpl) composer).rememberedValue();
            // Nothing keys this callback, so it is created once on first composition and the same
            // instance is reused on every recomposition.
            if (sizeHolder == Composer.Companion.getEmpty()) {
                sizeHolder = new FunctionDispatch(23);
                ((app.store.ComposerImpl) composer).updateRememberedValue(sizeHolder);
            }
            Modifier modifier3 = LayoutModifiers.onSizeChanged(modifier2, false, (Function1) sizeHolder);
            // The inner box centers its children. Its node is set up like the outer one, except
            // that CommonUtils applies the key hash and the resolved locals in one call.
            MeasurePolicy measure = BoxMeasurePolicyFactory.remember(g0.Alignment.Center, Alignment.Center, composer, 0);
            int childHash = Long.hashCode(((app.store.ComposerImpl) composer).compositionId);
            CompositionLocalMap childContext = ((app.store.ComposerImpl) composer).getCompositionContext();
            Modifier childModifier = ComposedModifierKt.materialize(composer, modifier3);
            ((app.store.ComposerImpl) composer).startNode();
            if (((app.store.ComposerImpl) composer).inserting) { ((app.store.ComposerImpl) composer).createNode(factory); } else { ((app.store.ComposerImpl) composer).useNode(); }
            ComposeHelpers.set(composer, measure, ComposeUiNode.Companion.getSetMeasurePolicy());
            ComposeHelpers.set(composer, childContext, ComposeUiNode.Companion.SetCompositionContext);
            CommonUtils.applyLayoutModifiers(childHash, composer, ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            ComposeHelpers.set(composer, childModifier, ComposeUiNode.Companion.getSetModifier());

            // The null and non-null header branches open groups with different keys. Switching
            // between them therefore replaces the group instead of reusing slots laid out for the
            // other branch.
            if (this.header == null) {
                ((app.store.ComposerImpl) composer).startReplaceableGroup(-1367624317);
            } else {
                ((app.store.ComposerImpl) composer).startReplaceableGroup(-1367624316);
                this.header.invoke(composer, 0);
                // The gap under the header is the md2Size dimension read from the ShapeDefaults
                // composition local, so it follows the theme rather than a fixed value.
                float spacing = ((CustomDimensions) ((app.store.ComposerImpl) composer).consume(ShapeDefaults.defaultShapes)).md2Size;
                LayoutHelper.applyModifier(composer, ModifierHelper.height(Modifier.Companion, spacing));
            }
            ((app.store.ComposerImpl) composer).endReplaceableGroup(false);

            // The footer is invoked without a null check. It is followed by a spacer whose height
            // is topPadding.
            this.footer.invoke(composer, 0);
            LayoutHelper.applyModifier(composer, ModifierHelper.height(Modifier.Companion, this.topPadding));
            ((app.store.ComposerImpl) composer).endReplaceableGroup(true);
            
            Modifier finalModifier = ColumnScopeInstance.Instance.align(Modifier.Companion, Alignment.CenterHorizontally);
            InputSource source = this.inputSource;
            // The ComposeSlotRenderer modifier is applied only when the input source is not
            // GESTURE and the SDK level is 34 or lower. A null source counts as not GESTURE.
            Modifier wrappedModifier = ListFactory.modifierIf(finalModifier, source != InputSource.GESTURE && Build.VERSION.SDK_INT <= 34, new ComposeSlotRenderer(0), composer, 0);
            // The non-short-circuit | makes both changed calls run every time, keeping the values
            // the composer records in step. A null source is keyed as -1 in place of an ordinal.
            boolean changed = ((app.store.ComposerImpl) composer).changed(source == null ? -1 : source.ordinal()) | ((app.store.ComposerImpl) composer).changed(this.windowInsets);
            Object handler = ((app.store.ComposerImpl) composer).rememberedValue();
            // The Mapper is rebuilt on first composition or when the source or density changes. A
            // change to offsetState alone keeps the old handler, which already holds that state
            // object.
            if (changed || handler == Composer.Companion.getEmpty()) {
                handler = new Mapper(source, this.windowInsets, this.offsetState, 9);
                ((app.store.ComposerImpl) composer).updateRememberedValue(handler);
            }
            Modifier scrollModifier = LayoutUtils.onGloballyPositioned(wrappedModifier, (Function1) handler);
            // The content lambda is wrapped through ContentHolder in a remembered composable
            // lambda and placed with the final modifier.
            a1_2.g(scrollModifier, ComposableLambdaKt.rememberComposableLambda(-565014169, true, new ContentHolder(this.content, 1, (byte) 0), composer, 0), composer, 48);
            ((app.store.ComposerImpl) composer).endReplaceableGroup(true);
        } else {
            ((app.store.ComposerImpl) composer).skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
