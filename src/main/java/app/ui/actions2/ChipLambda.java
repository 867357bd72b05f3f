/*
 * Defers one of two composable calls, ActionItem for kind 0 or RichTextComposables.Label for kind
 * 1, until invoke receives a Composer. Which constructor ran fixes both kind and what extra holds.
 * Both branches cast the first argument to Composer, ignore the second and return Unit.INSTANCE.
 */
package app.ui.actions2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.richtext.RichTextComposables;
import app.store.ComposeHelpers;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.Modifier;

public final class ChipLambda implements Function2 {
    /**
     * Set only by the constructors: the TextStyle overload gives 1 and the click overload gives 0.
     * invoke treats anything but 0 as the Label case.
     */
    public final int kind;
    public final Modifier modifier;
    // Click callback for kind 0, text style for kind 1.
    public final Object extra;
    public final int flags;
    public final boolean enabled;
    public final String text;
    public final long color;

    /**
     * Label form. extra holds the TextStyle, and flags carries the change bits that invoke later
     * ORs with 1.
     */
    public ChipLambda(Modifier modifier, boolean enabled, String text, TextStyle style, long color, int flags) {
        this.kind = 1;
        this.modifier = modifier;
        this.enabled = enabled;
        this.text = text;
        this.extra = style;
        this.color = color;
        this.flags = flags;
    }

    /**
     * ActionItem form. flags is handed to ActionItem as an ordinary positional argument, not as
     * change bits.
     */
    public ChipLambda(Modifier modifier, Function0 onClick, int flags, boolean enabled, String text, long color, int changed) {
        this.kind = 0;
        this.modifier = modifier;
        this.extra = onClick;
        this.flags = flags;
        this.enabled = enabled;
        this.text = text;
        this.color = color;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                // The change bits for ActionItem are built from the constant 1 alone.
                int repeat = ComposeHelpers.updateChangedFlags(1);
                TextActionsKt.ActionItem(this.modifier, (Function0) this.extra, this.flags, this.enabled, this.text, this.color, composer, repeat);
                break;
            default:
                Composer composer2 = (Composer) obj;
                int repeat2 = ComposeHelpers.updateChangedFlags(this.flags | 1);
                RichTextComposables.Label(this.modifier, this.enabled, this.text, (TextStyle) this.extra, this.color, composer2, repeat2);
                break;
        }
        return Unit.INSTANCE;
    }
}
