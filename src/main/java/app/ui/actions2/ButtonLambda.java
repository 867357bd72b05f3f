/*
 * Holds the arguments for one of three button composables and replays that call when invoked with
 * a Composer, so the instance can be handed to Compose as a recomposition callback. The
 * constructor only stores values. invoke forwards to render, which casts the first argument to
 * Composer, ignores the second and dispatches on kind.
 */
package app.ui.actions2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.store.ComposeHelpers;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class ButtonLambda implements Function2 {
    /**
     * Selects the composable. 0 gives TertiaryButton, 1 gives DestructiveButton, and any other
     * value, negative ones included, gives TextLinkButton.
     */
    public final int kind;
    public final String text;
    public final Function0 onClick;
    public final boolean enabled;
    public final Modifier modifier;
    public final String description;
    public final int changed;

    public ButtonLambda(String text, Function0 onClick, boolean enabled, Modifier modifier, String description, int changed, int kind) {
        this.kind = kind;
        this.text = text;
        this.onClick = onClick;
        this.enabled = enabled;
        this.modifier = modifier;
        this.description = description;
        this.changed = changed;
    }

    private Object render(Object obj, Object obj2) {
        Unit unit;
        Composer composer = (Composer) obj;
        // Bit 1 is ORed into the stored flags before they pass through
        // ComposeHelpers.updateChangedFlags, so changed 6 becomes 7 and changed 7 stays 7. All
        // three branches share the result.
        int i = ComposeHelpers.updateChangedFlags(changed | 1);
        switch (kind) {
            case 0:
                ComposeButtonsKt.TertiaryButton(
                        text,
                        onClick,
                        enabled,
                        modifier,
                        description,
                        composer, i);
                // Every branch yields Unit.INSTANCE, so the unit local is always assigned before
                // the return.
                unit = Unit.INSTANCE;
                break;
            case 1:
                ComposeButtonsKt.DestructiveButton(
                        text,
                        onClick,
                        enabled,
                        modifier,
                        description,
                        composer, i);
                unit = Unit.INSTANCE;
                break;
            default:
                ComposeButtonsKt.TextLinkButton(
                        text,
                        onClick,
                        enabled,
                        modifier,
                        description,
                        composer, i);
                unit = Unit.INSTANCE;
                break;
        }
        return unit;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return render(obj, obj2);
    }

}
