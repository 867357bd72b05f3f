/*
 * Function2 that captures every argument of SettingsContent.Content and, when invoked, calls
 * Content again with those values and the Composer passed as its first argument; its second
 * argument is never read.
 */
package app.practice.settings;

import app.android.context.ContentType;
import app.practice.content.SettingsContent;
import app.store.ComposeHelpers;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ContentLambda implements Function2 {
    public final int kind;
    public final Modifier modifier;
    public final ContentType state;
    public final Function1 onSelect;
    public final Function0 onDismiss;
    public final Function1 onChange;
    public final Function1 onValueChange;
    public final Function0 onConfirm;
    public final Function0 onCancel;
    public final boolean selected;
    public final boolean enabled;
    /**
     * contentPadding is ORed with 1 and turned into the flags argument by
     * ComposeHelpers.updateChangedFlags, while spacing is passed as the final argument unchanged.
     */
    public final int contentPadding;
    public final int spacing;

    /**
     * Parameter order differs from field order: kind is the last parameter.
     */
    public ContentLambda(Modifier modifier, ContentType state, Function1 onSelect, Function0 onDismiss,
                         Function1 onChange, Function1 onValueChange, Function0 onConfirm,
                         Function0 onCancel, boolean selected, boolean enabled,
                         int contentPadding, int spacing, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.state = state;
        this.onSelect = onSelect;
        this.onDismiss = onDismiss;
        this.onChange = onChange;
        this.onValueChange = onValueChange;
        this.onConfirm = onConfirm;
        this.onCancel = onCancel;
        this.selected = selected;
        this.enabled = enabled;
        this.contentPadding = contentPadding;
        this.spacing = spacing;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        int updated;
        // Both branches are identical, so every kind value produces the same call.
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) arg1;
                // Bit 0 is forced on before the update; for example, contentPadding 6 becomes 7
                // before updateChangedFlags sees it.
                updated = ComposeHelpers.updateChangedFlags(this.contentPadding | 0x1);
                SettingsContent.Content(
                        this.modifier, this.state, this.onSelect, this.onDismiss, this.onChange,
                        this.onValueChange, this.onConfirm, this.onCancel, this.selected, this.enabled,
                        composer, updated, this.spacing);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) arg1;
                updated = ComposeHelpers.updateChangedFlags(this.contentPadding | 0x1);
                SettingsContent.Content(
                        this.modifier, this.state, this.onSelect, this.onDismiss, this.onChange,
                        this.onValueChange, this.onConfirm, this.onCancel, this.selected, this.enabled,
                        composer, updated, this.spacing);
                return Unit.INSTANCE;
            }
        }
    }
}
