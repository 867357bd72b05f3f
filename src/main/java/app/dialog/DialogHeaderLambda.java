/*
 * Dialog header composable driven by kind. Kind 0 draws a Surface in the color-scheme surface
 * colour with PreviewPadding and supplies, as its content, a remembered copy of itself with kind
 * 1. Any other kind builds a weighted, centered layout node holding either an item card or a label
 * row, plus an action button only when expanded. All six data fields pass unchanged from the outer
 * instance to the nested one, so both levels render the same title, subtitle, label and action.
 */
package app.dialog;

import app.favorites.ContentSurface;
import app.store.ComposeHelpers;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import app.theme.ColorScheme;
import app.theme.Palettes;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import app.ui.layout.Arrangements;
import app.ui.layout.BoxMeasurePolicyFactory;
import androidx.compose.ui.layout.MeasurePolicy;
import app.ui.layout.ModifierHelper;

import androidx.compose.ui.node.ComposeUiNode;
import app.ui.shape.PaddingOps;
import app.ui.text.TextConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DialogHeaderLambda implements Function2 {
    public final String label;
    /**
     * When true, the default branch also calls showActionButton with label and action.
     */
    public final boolean expanded;
    public final String title;
    public final Function0 action;
    /**
     * Nullable: non-null selects showItemCard, null selects showLabelRow.
     */
    public final TextConfig config;
    public final String subtitle;

    /**
     * 0 wraps the content in a Surface; every other value draws the inner content directly.
     */
    public final int kind;

    public DialogHeaderLambda(TextConfig config, String title, String subtitle, boolean expanded, String label, Function0 action, int n) {
        this.kind = n;
        this.config = config;
        this.title = title;
        this.subtitle = subtitle;
        this.expanded = expanded;
        this.label = label;
        this.action = action;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                int changed = (Integer) flagsArg;
                // Same skip test as the other branch: changed = 2 makes dirty false, so the
                // composer may skip to the group end.
                boolean dirty = (changed & 3) != 2;
                int force = changed & 1;
                Composer composerImpl = (Composer) composer;
                // The surface colour is read from Palettes.LocalColorScheme during composition;
                // 12582912 and 121 are passed unchanged to Surface.
                if (composerImpl.shouldExecute(dirty, force)) {
                    // Surface whose content is this lambda with kind 1
                    ContentSurface.Surface(null, PaddingOps.padding(DialogPreviewsKt.PreviewPadding),
                            ((ColorScheme) composerImpl.consume(Palettes.LocalColorScheme)).getSurface(), 0L, 0.0f, 0.0f,
                            ComposableLambdaKt.rememberComposableLambda(1032946819, true, new DialogHeaderLambda(config, title, subtitle, expanded, label, action, 1), composerImpl, 0),
                            composerImpl, 12582912, 121);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerArg;
                int changed = (Integer) flagsArg;
                boolean dirty = (changed & 3) != 2;
                int force = changed & 1;
                Composer composerImpl = (Composer) composer;
                if (composerImpl.shouldExecute(dirty, force)) {
                    Modifier modifier = ModifierHelper.weight(Modifier.Companion, 1.0f);
                    MeasurePolicy measurePolicy = BoxMeasurePolicyFactory.measurePolicy(Arrangements.Top, Alignment.Center, composer, 0);
                    int hashCode = Long.hashCode(composerImpl.currentCompositeKeyHash);
                    CompositionLocalMap compositionContext = composerImpl.getCurrentCompositionLocalMap();
                    Modifier materialized = ComposedModifierKt.materialize(composer, modifier);
                    Function0 factory = ComposeUiNode.Companion.getConstructor();
                    composerImpl.startNode();
                    // First composition creates the node; recomposition reuses the existing one.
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
                    // Fields are copied to locals before branching; title and subtitle feed
                    // whichever card is shown.
                    TextConfig config = this.config;
                    String title = this.title;
                    String subtitle = this.subtitle;
                    // Each branch sits in its own replace group with a distinct key, so switching
                    // config between null and non-null replaces the group's content instead of
                    // mixing one card's state with the other's.
                    if (config != null) {
                        composerImpl.startReplaceGroup(59044936);
                        DialogPreviewsKt.showItemCard(config, title, subtitle, composer, 0);
                        composerImpl.endReplaceGroup();
                    } else {
                        composerImpl.startReplaceGroup(59241197);
                        DialogPreviewsKt.showLabelRow(title, subtitle, composer, 0);
                        composerImpl.endReplaceGroup();
                    }
                    // Both branches open exactly one replace group, closed by the shared
                    // endReplaceGroup below; the else branch opens an empty group with its own
                    // key. Example: expanded false with config null emits showLabelRow, then the
                    // empty group 56491497.
                    if (expanded) {
                        composerImpl.startReplaceGroup(59434389);
                        DialogPreviewsKt.showActionButton(label, action, composer, 0);
                    } else {
                        composerImpl.startReplaceGroup(56491497);
                    }
                    composerImpl.endReplaceGroup();
                    // Pairs with startNode above and must come after every group opened inside the
                    // node is closed.
                    composerImpl.endNode();
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
