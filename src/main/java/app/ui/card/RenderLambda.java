/*
 * Closure that replays one CardComposables.ListItemLayout call: the constructor stores every
 * argument and invoke passes them back in the same order with the Composer it is given. Before the
 * call, 1 is ORed into changedBits and all three changed-bit words go through
 * ComposeHelpers.updateChangedFlags, while defaultBits passes unchanged. The fields are final, so
 * each invoke repeats the same arguments and only the Composer differs.
 */
package app.ui.card;

import androidx.compose.ui.Modifier;
import app.store.ComposeHelpers;

import app.ui.text.TextShape;
import f2.t0_2;
import g0.u1_2;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import x3.f_2;

public final class RenderLambda implements Function2 {
    public final Modifier style;

    public final Function0 onAction;

    public final String label;

    public final String contentDescription;

    public final String testTag;

    public final TextShape shape;

    public final Function2 leadingContent;

    public final Function2 trailingContent;

    public final float elevation;

    public final float borderWidth;

    public final String title;

    public final String subtitle;

    public final ListItem colors;

    public final t0_2 textStyle;

    public final long delayMillis;

    public final float alpha;

    public final ContentKindMapping size;

    public final u1_2 iconSet;

    public final f_2 modifier;

    public final boolean enabled;

    public final boolean selected;

    public final int changedBits;

    public final int changedBits2;

    public final int changedBits3;

    public final int defaultBits;

    /**
     * Parameters mirror ListItemLayout's order minus the Composer; several neighbours share a type
     * (label, contentDescription and testTag; elevation and borderWidth; title and subtitle;
     * enabled and selected), so swapping them still compiles but passes wrong values.
     */
    public RenderLambda(final Modifier style, final Function0 onAction, final String label, final String contentDescription, final String testTag, final TextShape shape, final Function2 leadingContent, final Function2 trailingContent, final float elevation, final float borderWidth, final String title, final String subtitle, final ListItem colors, final t0_2 textStyle, final long delayMillis, final float alpha, final ContentKindMapping size, final u1_2 iconSet, final f_2 modifier, final boolean enabled, final boolean selected, final int changedBits, final int changedBits2, final int changedBits3, final int defaultBits) {
        this.style = style;
        this.onAction = onAction;
        this.label = label;
        this.contentDescription = contentDescription;
        this.testTag = testTag;
        this.shape = shape;
        this.leadingContent = leadingContent;
        this.trailingContent = trailingContent;
        this.elevation = elevation;
        this.borderWidth = borderWidth;
        this.title = title;
        this.subtitle = subtitle;
        this.colors = colors;
        this.textStyle = textStyle;
        this.delayMillis = delayMillis;
        this.alpha = alpha;
        this.size = size;
        this.iconSet = iconSet;
        this.modifier = modifier;
        this.enabled = enabled;
        this.selected = selected;
        this.changedBits = changedBits;
        this.changedBits2 = changedBits2;
        this.changedBits3 = changedBits3;
        this.defaultBits = defaultBits;
    }

    @Override
    public final Object invoke(final Object composerArg, final Object changedArg) {
        final Composer composer = (Composer) composerArg;
        // Only the first word gets the OR: changedBits 0x30 is passed as updateChangedFlags(0x31),
        // while changedBits2 0x30 stays updateChangedFlags(0x30).
        final int changed = ComposeHelpers.updateChangedFlags(this.changedBits | 1);
        final int changed2 = ComposeHelpers.updateChangedFlags(this.changedBits2);
        final int changed3 = ComposeHelpers.updateChangedFlags(this.changedBits3);
        // The Composer goes between selected and the three changed words, matching
        // ListItemLayout's positional parameters.
        CardComposables.ListItemLayout(this.style, this.onAction, this.label, this.contentDescription, this.testTag, this.shape, this.leadingContent, this.trailingContent, this.elevation, this.borderWidth, this.title, this.subtitle, this.colors, this.textStyle, this.delayMillis, this.alpha, this.size, this.iconSet, this.modifier, this.enabled, this.selected, composer, changed, changed2, changed3, this.defaultBits);
        // The second invoke argument is never read, and the result is always Unit.INSTANCE.
        return Unit.INSTANCE;
    }
}
