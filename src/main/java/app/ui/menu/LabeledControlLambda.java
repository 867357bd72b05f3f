/*
 * Captures thirteen values and, when invoked with a Composer, hands them to f_2.i in constructor
 * order along with the Composer and flags from ComposeHelpers.updateChangedFlags(1).
 */
package app.ui.menu;

import com.bumptech.glide.f_2;

import app.store.ComposeHelpers;
import androidx.compose.runtime.Composer;

import app.lambdas2.Function12;
import app.lambdas2.LongSerializer;

import di.factories.ColorFilter;

import androidx.compose.ui.text.input.TextFieldValue;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LabeledControlLambda implements Function2 {
    public final Modifier scope;
    public final Modifier hostScope;
    public final TextFieldValue state;
    public final String title;
    public final Function1 onChange;
    public final Function0 onClick;
    public final boolean enabled;
    public final ColorFilter shape;
    public final LongSerializer colors;
    public final Function12 textStyle;
    public final String label;
    public final float width;
    public final String hint;

    /**
     * The trailing changed parameter is not stored; invoke derives its flags from the constant 1
     * instead, so every call gets the same flags whatever was passed here.
     */
    public LabeledControlLambda(Modifier scope, Modifier hostScope, TextFieldValue state, String title, Function1 onChange, Function0 onClick, boolean enabled, ColorFilter shape, LongSerializer colors, Function12 textStyle, String label, float width, String hint, int changed) {
        this.scope = scope;
        this.hostScope = hostScope;
        this.state = state;
        this.title = title;
        this.onChange = onChange;
        this.onClick = onClick;
        this.enabled = enabled;
        this.shape = shape;
        this.colors = colors;
        this.textStyle = textStyle;
        this.label = label;
        this.width = width;
        this.hint = hint;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        // The changed argument is only cast and unboxed: a non-Number throws ClassCastException,
        // null throws NullPointerException, and the value is not used.
        Composer it = (Composer) composer;
        ((Number) changed).intValue();
        // The argument order must follow f_2.i's parameters exactly: scope and hostScope share a
        // type, as do title, label and hint, so a swap among them would still compile.
        f_2.i(this.scope, this.hostScope, this.state, this.title, this.onChange, this.onClick, this.enabled, this.shape, this.colors, this.textStyle, this.label, this.width, this.hint, it, ComposeHelpers.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
