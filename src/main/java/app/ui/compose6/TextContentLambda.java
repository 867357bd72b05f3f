/*
 * One composable lambda type that draws one of three small pieces of UI, picked by kind: an
 * optional text element, a progress indicator or play icon followed by a caption, or a badge. The
 * constructors set kind, text and visible, and invoke dispatches on kind. The first two cases
 * check whether they must run and skip their group otherwise. The badge case always forwards to
 * ScreenComponentsKt.drawBadge.
 */
package app.ui.compose6;

import app.android.context.IconComposables;
import app.favorites.TextComposable;
import app.store.ComposeHelpers;
import androidx.compose.runtime.Composer;

import app.theme.ColorScheme;
import app.theme.Palettes;

import app.ui.sheet.ScreenComponentsKt;

import app.ui.typography.CustomDimensions;
import app.ui.typography.CustomTypography;
import app.ui.typography.FontDefaults;
import app.ui.typography.ShapeDefaults;

import f2.Platform;

import g0.LayoutHelper;

import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import p51.ProgressBar;

import u20.ResolveHelper;

import xr.ListFactory;

import androidx.compose.ui.Modifier;


public final class TextContentLambda implements Function2 {
    // Selects the content: 0 = optional text, 1 = indicator with label, 2 = badge
    public final int kind;
    public final String text;
    public final boolean visible;

    /**
     * The third argument is not read; this constructor always builds the badge kind.
     */
    public TextContentLambda(String text, boolean visible, int ignored) {
        this.kind = 2;
        this.text = text;
        this.visible = visible;
    }

    /**
     * Any kind other than 0 or 1 falls to the default branch, so it draws the badge too.
     */
    public TextContentLambda(boolean visible, String text, int kind) {
        this.kind = kind;
        this.visible = visible;
        this.text = text;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object state, Object input) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) state;
                int token = ((Integer) input).intValue();
                boolean flag = ((app.store.ComposerImpl) composer).shouldExecute((token & 3) != 2, token & 1);
                if (flag) {
                    // The shown and hidden states use distinct group keys, so the composer swaps
                    // the text element in or out when visible changes.
                    if (this.visible) {
                        ((app.store.ComposerImpl) composer).startReplaceableGroup(-218459312);
                        // The text reaches the composable through the modifier built by
                        // ListFactory.textOf. The offsets are zero and the brush is null.
                        ResolveHelper.offset(ListFactory.textOf(Modifier.Companion, this.text), 0.0f, 0.0f, null, 0L, composer, 0);
                    } else {
                        ((app.store.ComposerImpl) composer).startReplaceableGroup(-223923031);
                    }
                    ((app.store.ComposerImpl) composer).endReplaceableGroup(false);
                } else {
                    ((app.store.ComposerImpl) composer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) state;
                int token = ((Integer) input).intValue();
                boolean flag = ((app.store.ComposerImpl) composer).shouldExecute((token & 3) != 2, token & 1);
                if (flag) {
                    // When visible is true, a progress indicator tinted with color slot 131 of the
                    // current ColorScheme is shown; when false, the play icon is shown instead.
                    // Each sits in its own group.
                    if (this.visible) {
                        ((app.store.ComposerImpl) composer).startReplaceableGroup(1713399450);
                        long primary = ((ColorScheme) ((app.store.ComposerImpl) composer).consume(Palettes.paletteCache)).getColorSlot131();
                        ProgressBar.show(null, 0.0f, new f2.Platform(primary, 5), null, null, null, 0L, composer, 24576);
                        ((app.store.ComposerImpl) composer).endReplaceableGroup(false);
                    } else {
                        ((app.store.ComposerImpl) composer).startReplaceableGroup(1713622495);
                        IconComposables.PlayIcon(null, null, null, null, 0L, composer, 3072, 55);
                        ((app.store.ComposerImpl) composer).endReplaceableGroup(false);
                    }
                    // The caption is drawn in both cases, using the caption style and the same
                    // color slot, with smSize spacing on the first edge given to paddingEdges.
                    TextStyle style = ((CustomTypography) ((app.store.ComposerImpl) composer).consume(FontDefaults.fontDefaults)).caption;
                    long color = ((ColorScheme) ((app.store.ComposerImpl) composer).consume(Palettes.paletteCache)).getColorSlot131();
                    float spacing = ((CustomDimensions) ((app.store.ComposerImpl) composer).consume(ShapeDefaults.defaultShapes)).smSize;
                    Modifier modifier = LayoutHelper.paddingEdges(Modifier.Companion, spacing, 0, 0, 0, 14);
                    TextComposable.Text(this.text, modifier, color, null, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 0, 0, 131064);
                } else {
                    ((app.store.ComposerImpl) composer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) state;
                // The changed flags come from the constant 1, and the badge path does no skip
                // check of its own.
                int changedFlags = ComposeHelpers.updateChangedFlags(1);
                ScreenComponentsKt.drawBadge(this.text, this.visible, composer, changedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
