/*
 * Captures the arguments of a PrimaryButton.Button call and replays it whenever invoke receives a
 * Composer. The second argument is ignored and the result is Unit.INSTANCE.
 */
package app.ui.actions2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.store.ComposeHelpers;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class TextLambda implements Function2 {
    public final String description;
    public final ElevationSpec elevation;
    public final boolean enabled;
    public final boolean loading;
    public final Modifier modifier;
    public final String text;
    /**
     * A float forwarded to Button as its sixth argument, right after elevation.
     */
    public final float textStyle;

    public TextLambda(String text, Function0 onClick, boolean enabled, boolean loading, ElevationSpec elevation, float textStyle, Modifier modifier, String description, int changed) {
        this.text = text;
        this.onClick = onClick;
        this.enabled = enabled;
        this.loading = loading;
        this.elevation = elevation;
        this.textStyle =  textStyle;
        this.modifier =  modifier;
        this.description = description;
    }

    private Object render(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Change bits come from the constant 1 passed through ComposeHelpers.updateChangedFlags,
        // the same value on every replay.
        int updateChangedFlags2 = ComposeHelpers.updateChangedFlags(1);
        PrimaryButton.Button(text, this.onClick, enabled, loading,this.elevation,
            this.textStyle, modifier, description, composer, updateChangedFlags2);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return render(obj, obj2);
    }
    /**
     * Click callback captured by the constructor and forwarded as Button's second argument.
     */
    public final Function0 onClick;
}
