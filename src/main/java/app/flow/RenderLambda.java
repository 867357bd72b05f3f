/*
 * Restart body for three text composables. kind 0 calls ItemDisplayFactory.annotatedText, and kind
 * 1 calls ListItemKt.annotatedText. Any other kind, including the 2 set by the String constructor,
 * calls ItemDisplayFactory.stringText. Two fields double up: for the TextLayout kinds they hold
 * the inline-content map and the layout callback, and for the String kind the FontWeight and
 * FontStyle. On invoke, the first changed word gets bit 0 set, both changed words pass through
 * updateChangedFlags, and defaults is forwarded unchanged.
 */
package app.flow;

import app.material.ListItemKt;
import app.store.ComposeHelpers;
import androidx.compose.runtime.Composer;
import app.text.FontStyle;
import app.text.FontWeight;
import androidx.compose.ui.Modifier;
import di.factories.ColorFilter;
import di.factories.TextLayout;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class RenderLambda implements Function2 {
    /**
     * 0 and 1 pick the two annotatedText variants; any other value picks stringText.
     */
    public final int kind;
    /**
     * Holds a String for the stringText kind and a TextLayout for kinds 0 and 1, and is cast
     * accordingly in invoke.
     */
    public final CharSequence text;
    public final Modifier modifier;
    public final long color;
    public final long fontSize;
    /**
     * Inline-content Map for kinds 0 and 1, or FontWeight for the string kind.
     */
    public final Object inlineContentOrWeight;
    /**
     * Layout callback Function1 for kinds 0 and 1, or FontStyle for the string kind.
     */
    public final Object layoutCallbackOrFamily;
    public final long letterSpacing;
    public final long lineHeight;
    public final int overflow;
    public final boolean softWrap;
    public final int maxLines;
    public final int minLines;
    public final ColorFilter textStyle;
    /**
     * First changed word; invoke ORs in bit 0 so the callee runs instead of skipping.
     */
    public final int changed;
    /**
     * Second changed word, passed through updateChangedFlags without the forced bit.
     */
    public final int changed1;
    /**
     * Bitmask of omitted arguments, forwarded to the callee untouched.
     */
    public final int defaults;

    /**
     * Builds kind 2 for plain strings, storing font weight and style in the two shared slots.
     */
    public RenderLambda(String text, Modifier modifier, long color, long fontSize, FontWeight fontWeight,
            FontStyle fontStyle, long letterSpacing, long lineHeight, int overflow, boolean softWrap, int maxLines,
            int minLines, ColorFilter textStyle, int changed, int changed1, int defaults) {
        kind = 2;
        this.text = text;
        this.modifier = modifier;
        this.color = color;
        this.fontSize = fontSize;
        this.inlineContentOrWeight = fontWeight;
        this.layoutCallbackOrFamily = fontStyle;
        this.letterSpacing = letterSpacing;
        this.lineHeight = lineHeight;
        this.overflow = overflow;
        this.softWrap = softWrap;
        this.maxLines = maxLines;
        this.minLines = minLines;
        this.textStyle = textStyle;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        switch (kind) {
            case 0:
                {
                    TextLayout text = (TextLayout) this.text;
                    Map inlineContent = (Map) this.inlineContentOrWeight;
                    Function1 onTextLayout = (Function1) this.layoutCallbackOrFamily;
                    Composer composer = (Composer) o;
                    ((Integer) o1).getClass();
                    // Only the first word gets bit 0; changed1 passes through updateChangedFlags
                    // unmodified.
                    int updatedChanged = ComposeHelpers.updateChangedFlags(this.changed | 1);
                    int updatedChanged1 = ComposeHelpers.updateChangedFlags(changed1);
                    ItemDisplayFactory.annotatedText(text, this.modifier, color, fontSize, letterSpacing, lineHeight,
                            overflow, this.softWrap, maxLines, minLines, inlineContent, onTextLayout, textStyle,
                            composer, updatedChanged, updatedChanged1, defaults);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    TextLayout text = (TextLayout) this.text;
                    Map inlineContent = (Map) this.inlineContentOrWeight;
                    Function1 onTextLayout = (Function1) this.layoutCallbackOrFamily;
                    Composer composer = (Composer) o;
                    ((Integer) o1).getClass();
                    int updatedChanged = ComposeHelpers.updateChangedFlags(this.changed | 1);
                    int updatedChanged1 = ComposeHelpers.updateChangedFlags(changed1);
                    // Same argument list as kind 0, routed to the list-item variant.
                    ListItemKt.annotatedText(text, this.modifier, color, fontSize, letterSpacing, lineHeight,
                            overflow, this.softWrap, maxLines, minLines, inlineContent, onTextLayout, textStyle,
                            composer, updatedChanged, updatedChanged1, defaults);
                    return Unit.INSTANCE;
                }
            default:
                {
                    String text = (String) this.text;
                    FontWeight fontWeight = (FontWeight) this.inlineContentOrWeight;
                    FontStyle fontStyle = (FontStyle) this.layoutCallbackOrFamily;
                    Composer composer = (Composer) o;
                    ((Integer) o1).getClass();
                    int updatedChanged = ComposeHelpers.updateChangedFlags(this.changed | 1);
                    int updatedChanged1 = ComposeHelpers.updateChangedFlags(changed1);
                    // FontWeight and FontStyle come from the shared slots, so this branch needs
                    // the String constructor's field layout.
                    ItemDisplayFactory.stringText(text, this.modifier, color, fontSize, fontWeight, fontStyle,
                            letterSpacing, lineHeight, overflow, this.softWrap, maxLines, minLines, textStyle,
                            composer, updatedChanged, updatedChanged1, defaults);
                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * The caller chooses kind and must choose 0 or 1, since any other value sends the TextLayout
     * and Map through the String casts of the default branch.
     */
    public RenderLambda(TextLayout text, Modifier modifier, long color, long fontSize, long letterSpacing,
            long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, Map inlineContent,
            Function1 onTextLayout, ColorFilter textStyle, int changed, int changed1, int defaults, int kind) {
        this.kind = kind;
        this.text = text;
        this.modifier = modifier;
        this.color = color;
        this.fontSize = fontSize;
        this.letterSpacing = letterSpacing;
        this.lineHeight = lineHeight;
        this.overflow = overflow;
        this.softWrap = softWrap;
        this.maxLines = maxLines;
        this.minLines = minLines;
        this.inlineContentOrWeight = inlineContent;
        this.layoutCallbackOrFamily = onTextLayout;
        this.textStyle = textStyle;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }
}
