/*
 * Closure that replays one HomeComponents.SectionWithTitle call: the constructor keeps every
 * argument and invoke passes them back in order with the Composer it receives, ignoring its second
 * argument. The fields are final, so repeated invokes send identical values and only the Composer
 * changes.
 */
package app.ui.content;

import androidx.compose.ui.Modifier;
import app.store.ComposeHelpers;

import app.addtime.BackgroundColorMapper;

import app.home.components.HomeComponents;
import g0.u1_2;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ContentLambda implements Function2 {
    public final Modifier colors;

    public final Function0 onAction;

    public final String text;

    public final boolean enabled;

    public final Function2 content;

    public final u1_2 shape;

    public final BackgroundColorMapper handler;

    public final boolean checked;

    public final boolean focusable;

    public final String tag;

    public final int changedBits;

    public final int changedBits2;

    /**
     * text and tag are both Strings, and enabled, checked and focusable are all booleans, so a
     * swap within either group compiles yet mixes up the arguments.
     */
    public ContentLambda(final Modifier colors, final Function0 onAction, final String text, final boolean enabled, final Function2 content, final u1_2 shape, final BackgroundColorMapper handler, final boolean checked, final boolean focusable, final String tag, final int changedBits, final int changedBits2) {
        this.colors = colors;
        this.onAction = onAction;
        this.text = text;
        this.enabled = enabled;
        this.content = content;
        this.shape = shape;
        this.handler = handler;
        this.checked = checked;
        this.focusable = focusable;
        this.tag = tag;
        this.changedBits = changedBits;
        this.changedBits2 = changedBits2;
    }

    @Override
    public final Object invoke(final Object composerArg, final Object changedArg) {
        final Composer composer = (Composer) composerArg;
        // 1 is ORed into changedBits before updateChangedFlags, so 0x10 becomes
        // updateChangedFlags(0x11), while changedBits2 goes to SectionWithTitle raw, without
        // updateChangedFlags.
        final int changed = ComposeHelpers.updateChangedFlags(this.changedBits | 0x1);
        HomeComponents.SectionWithTitle(this.colors, this.onAction, this.text, this.enabled, this.content, this.shape, this.handler, this.checked, this.focusable, this.tag, composer, changed, this.changedBits2);
        return Unit.INSTANCE;
    }
}
