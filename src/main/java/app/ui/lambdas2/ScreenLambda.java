/*
 * Captures the arguments for the paywall Screen composable (a modifier, two strings, two flags and
 * four callbacks) and calls Screen with them each time Compose invokes this function with a
 * Composer.
 */
package app.ui.lambdas2;

import androidx.compose.runtime.Composer;
import app.store.ComposeHelpers;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ScreenLambda implements Function2 {
    public final String $enabled;
    public final Modifier $title;
    public final String $icon;
    public final boolean $onAction;
    public final boolean $onClick;
    public final Function0 $onDismiss;
    public final Function0 $viewmodel;
    public final Function0 $visible;
    public final Function0 onImage;

    /**
     * Arguments are stored in the order Screen expects them: the modifier first, then the two
     * strings, the two flags and the four callbacks.
     */
    public ScreenLambda(Modifier modifier, String str, String str2, boolean z, boolean z2, Function0 function0, Function0 function02, Function0 function03, Function0 function04, int i) {
        this.$title = modifier;
        this.$enabled = str;
        this.$icon = str2;
        this.$onAction = z;
        this.$onClick = z2;
        this.$onDismiss = function0;
        this.$viewmodel = function02;
        this.$visible = function03;
        this.onImage = function04;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        Composer $composer = (Composer) p1;
        ((Integer) p2).intValue();
        // The changed flags are derived from the constant 1 rather than from the incoming mask or
        // any field.
        int $changed = ComposeHelpers.updateChangedFlags(1);
        PaywallUiKt.Screen(this.$title, this.$enabled, this.$icon, this.$onAction, this.$onClick, this.$onDismiss, this.$viewmodel, this.$visible, this.onImage, $composer, $changed);
        return Unit.INSTANCE;
    }
}
