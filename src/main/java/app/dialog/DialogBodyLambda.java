/*
 * Composable body chosen by kind: invoke(composer, changed) switches on the kind set at
 * construction and renders text with action through one of several composables. Kinds 0, 2 and 5
 * read the incoming changed flags and skip when the composer allows it. The other kinds ignore
 * those flags and pass fixed updated flags to their callee. Kind 0 alone builds a layout node
 * inline, placing a Button whose label is a nested StringContentLambda.
 */
package app.dialog;

import androidx.compose.runtime.internal.ComposableLambda;

import app.favorites.ButtonComposables;
import app.home.components.HomeComponents;
import presentation.PresentationUtils;
import app.store.ComposeHelpers;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import app.ui.actions2.ComposeButtonsKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import app.ui.compose.VerticalAlignment;
import app.ui.compose2.StringContentLambda;
import app.ui.helpers.UiUtils;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import app.ui.layout.Arrangements;
import app.ui.layout.BoxMeasurePolicyFactory;
import app.ui.layout.LayoutHelper;
import androidx.compose.ui.layout.MeasurePolicy;
import app.ui.layout.ModifierHelper;

import androidx.compose.ui.node.ComposeUiNode;
import app.ui.shape.PaddingOps;
import androidx.compose.foundation.layout.PaddingValues;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DialogBodyLambda implements Function2 {
    public final String text;
    public final Function0 action;

    /**
     * Selects the branch in invoke: 0 through 7 have their own cases, and any other value,
     * negative included, falls to the TextLinkButton default.
     */
    public final int kind;

    /**
     * Main constructor: n becomes kind directly, so n = 2 later renders a LeadingTrailingButton.
     */
    public DialogBodyLambda(String text, Function0 action, int n) {
        this.kind = n;
        this.text = text;
        this.action = action;
    }

    /**
     * Shorthand that always yields kind 0, the inline padded node holding a Button.
     */
    public DialogBodyLambda(String text, Function0 action) {
        this.kind = 0;
        this.action = action;
        this.text = text;
    }

    /**
     * Same as the three-argument form except the third argument is discarded; kind comes from the
     * fourth.
     */
    public DialogBodyLambda(String text, Function0 action, int ignored, int n) {
        this.kind = n;
        this.text = text;
        this.action = action;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                int changed = (Integer) flagsArg;
                // The low two bits decide dirtiness: changed = 2 (binary 10) gives dirty false,
                // while 0, 1 or 3 give true; force is bit 0.
                boolean dirty = (changed & 3) != 2;
                int force = changed & 1;
                Composer composerImpl = (Composer) composer;
                // When shouldExecute is false, the else branch calls skipToGroupEnd instead of
                // emitting anything.
                if (composerImpl.shouldExecute(dirty, force)) {
                    Modifier modifier = ModifierHelper.weight(Modifier.Companion, 1.0f);
                    float spacing = DialogPreviewsKt.PreviewIconSpacing;
                    // The weighted modifier is padded with PreviewIconSpacing on two sides,
                    // PreviewEndPadding on a third and zero on the remaining one.
                    Modifier padded = LayoutHelper.padding(modifier, 0.0f, spacing, DialogPreviewsKt.PreviewEndPadding, spacing, 1);
                    VerticalAlignment vertical = Alignment.CenterVertically;
                    MeasurePolicy measurePolicy = BoxMeasurePolicyFactory.measurePolicy(Arrangements.Top, vertical, composer, 48);
                    // These three values are captured before startNode and written onto the node
                    // by the ComposeHelpers calls that follow.
                    int hashCode = Long.hashCode(composerImpl.currentCompositeKeyHash);
                    CompositionLocalMap compositionContext = composerImpl.getCurrentCompositionLocalMap();
                    Modifier materialized = ComposedModifierKt.materialize(composer, padded);
                    Function0 factory = ComposeUiNode.Companion.getConstructor();
                    composerImpl.startNode();
                    // inserting is true on first composition, so a new node is built from the
                    // ComposeUiNode constructor; otherwise the existing node is reused.
                    if (composerImpl.inserting) {
                        composerImpl.createNode(factory);
                    } else {
                        composerImpl.useNode();
                    }
                    // Node setup: measure policy, context, key hash, locals, modifier
                    ComposeHelpers.set(composer, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
                    ComposeHelpers.set(composer, compositionContext, ComposeUiNode.Companion.SetCompositionContext);
                    ComposeHelpers.set(composer, hashCode, ComposeUiNode.Companion.getSetCompositeKeyHash());
                    ComposeHelpers.apply(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                    ComposeHelpers.set(composer, materialized, ComposeUiNode.Companion.getSetModifier());
                    PaddingValues shape = PaddingOps.padding(DialogPreviewsKt.PreviewMinWidth);
                    // The label is a remembered composable lambda keyed 1249326808 that wraps
                    // StringContentLambda for text with variant 2; the fixed key keeps one lambda
                    // instance across recompositions.
                    ComposableLambda content = ComposableLambdaKt.rememberComposableLambda(1249326808, true, new StringContentLambda(this.text, 2), composer, 0);
                    // action goes in as the first argument and the remembered content as the
                    // seventh; the two trailing integers are passed through unchanged.
                    ButtonComposables.Button(this.action, null, false, shape, null, null, content, composer, 805306368, 502);
                    // Closes the node opened by startNode; the two calls must stay paired or the
                    // composer's node tree falls out of step.
                    composerImpl.endNode();
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Kinds 1, 3, 4, 6, 7 and the default ignore flagsArg and always pass
            // updateChangedFlags(1) to their callee.
            case 1: {
                Composer composer = (Composer) composerArg;
                int flags = ComposeHelpers.updateChangedFlags(1);
                DialogPreviewsKt.showActionButton(this.text, this.action, composer, flags);
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) composerArg;
                int changed = (Integer) flagsArg;
                boolean dirty = (changed & 3) != 2;
                int force = changed & 1;
                Composer composerImpl = (Composer) composer;
                if (composerImpl.shouldExecute(dirty, force)) {
                    ComposeButtonsKt.LeadingTrailingButton(null, this.text, this.action, true, null, null, null, null, null, null, null, composer, 0, 0, 1937);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) composerArg;
                int flags = ComposeHelpers.updateChangedFlags(1);
                // Kinds 3 and 4 behave identically, both delegating to HomeComponents.ActionLabel.
                HomeComponents.ActionLabel(this.text, this.action, composer, flags);
                return Unit.INSTANCE;
            }
            case 4: {
                Composer composer = (Composer) composerArg;
                int flags = ComposeHelpers.updateChangedFlags(1);
                HomeComponents.ActionLabel(this.text, this.action, composer, flags);
                return Unit.INSTANCE;
            }
            case 5: {
                Composer composer = (Composer) composerArg;
                int changed = (Integer) flagsArg;
                boolean dirty = (changed & 3) != 2;
                int force = changed & 1;
                Composer composerImpl = (Composer) composer;
                if (composerImpl.shouldExecute(dirty, force)) {
                    // Unlike kind 7, which calls the same ThankYouContent with updated flags, this
                    // path passes 0 and only after its own skip check.
                    UiUtils.ThankYouContent(this.text, this.action, composer, 0);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 6: {
                Composer composer = (Composer) composerArg;
                int flags = ComposeHelpers.updateChangedFlags(1);
                UiUtils.EmailSuccessDialog(this.text, this.action, composer, flags);
                return Unit.INSTANCE;
            }
            case 7: {
                Composer composer = (Composer) composerArg;
                int flags = ComposeHelpers.updateChangedFlags(1);
                UiUtils.ThankYouContent(this.text, this.action, composer, flags);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerArg;
                int flags = ComposeHelpers.updateChangedFlags(1);
                PresentationUtils.TextLinkButton(this.text, this.action, composer, flags);
                return Unit.INSTANCE;
            }
        }
    }
}
