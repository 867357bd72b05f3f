/*
 * One composable callback class serves three UI entries, and the constructor used decides which.
 * The String/Function0 constructor sets kind 2 and renders ComposeButtonsKt.LinkButton. The
 * ResultBase constructor sets kind 0 and renders ResultContent.show. The Modifier-first
 * constructor sets kind 1 and renders WarningDialog. Each constructor stores its arguments in
 * shared untyped fields, and invoke casts them back by kind, so a field's runtime type depends on
 * the constructor. The incoming change bits are only null-checked; each branch passes
 * computeMask(flags | 1) and the stored changedBits.
 */
package compose;

import app.store.ComposeHelpers;
import androidx.compose.runtime.Composer;

import app.ui.actions2.ComposeButtonsKt;

import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

import ui.wrappers2.ResultBase;

public final class ComposeLambda implements Function2 {

    public final int kind;
    /**
     * Holds a ResultBase for kind 0 and a Function0 for kinds 1 and 2.
     */
    public final Object content;
    public final boolean enabled;
    public final boolean visible;
    public final Modifier modifier;
    public final int flags;
    public final int changedBits;
    public final String title;
    public final String subtitle;
    /**
     * Holds a String for kinds 0 and 2 and a TextStyle for kind 1; the casts in invoke rely on
     * this pairing.
     */
    public final Object value;


    /**
     * The parameter order here matches the order in which invoke passes the values to LinkButton.
     */
    public ComposeLambda(String title, Function0 onClick, boolean enabled, boolean visible, Modifier modifier, String subtitle, String value, int flags, int changedBits) {
        this.kind = 2;
        this.title = title;
        this.content = onClick;
        this.enabled = enabled;
        this.visible = visible;
        this.modifier = modifier;
        this.subtitle = subtitle;
        this.value = value;
        this.flags = flags;
        this.changedBits = changedBits;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerHolder, Object changed) {
        switch (this.kind) {
            case 0:
                ResultBase item = (ResultBase) this.content;
                String value = (String) this.value;
                Composer composer = (Composer) composerHolder;
                ((Integer) changed).getClass();
                // Sets the lowest bit before computing the mask, so flags 6 becomes 7 and flags 7
                // stays 7.
                int mask = ComposeHelpers.computeMask(this.flags | 1);
                ResultContent.show(item, this.title, this.subtitle, this.modifier, value, this.enabled, this.visible, composer, mask, this.changedBits);
                return Unit.INSTANCE;
            case 1:
                Function0 content = (Function0) this.content;
                TextStyle value2 = (TextStyle) this.value;
                Composer composer2 = (Composer) composerHolder;
                ((Integer) changed).getClass();
                int mask2 = ComposeHelpers.computeMask(this.flags | 1);
                app.ui.compose9.ComposeHelpers.WarningDialog(this.modifier, this.title, this.subtitle, content, this.enabled, value2, this.visible, composer2, mask2, this.changedBits);
                return Unit.INSTANCE;
            // Any kind other than 0 and 1 lands here, and of the three constructors only the first
            // sets such a kind (2).
            default:
                Function0 onClick = (Function0) this.content;
                String text = (String) this.value;
                Composer composer3 = (Composer) composerHolder;
                ((Integer) changed).getClass();
                int mask3 = ComposeHelpers.computeMask(this.flags | 1);
                ComposeButtonsKt.LinkButton(this.title, onClick, this.enabled, this.visible, this.modifier, this.subtitle, text, composer3, mask3, this.changedBits);
                return Unit.INSTANCE;
        }
    }

    public ComposeLambda(ResultBase item, String title, String subtitle, Modifier modifier, String value, boolean enabled, boolean visible, int flags, int changedBits) {
        this.kind = 0;
        this.content = item;
        this.title = title;
        this.subtitle = subtitle;
        this.modifier = modifier;
        this.value = value;
        this.enabled = enabled;
        this.visible = visible;
        this.flags = flags;
        this.changedBits = changedBits;
    }

    /**
     * The argument order mirrors WarningDialog's parameters, with textStyle kept in value and the
     * callback in content.
     */
    public ComposeLambda(Modifier modifier, String title, String subtitle, Function0 content, boolean enabled, TextStyle textStyle, boolean visible, int flags, int changedBits) {
        this.kind = 1;
        this.modifier = modifier;
        this.title = title;
        this.subtitle = subtitle;
        this.content = content;
        this.enabled = enabled;
        this.value = textStyle;
        this.visible = visible;
        this.flags = flags;
        this.changedBits = changedBits;
    }


}
