/*
 * Stores every argument of one of two composable calls, ButtonsKt.ButtonWithText for kind 0 or
 * PillBarKt.PillBar for kind 1, and replays it when invoked with a Composer. Four Object fields
 * change meaning with kind, so invoke casts them back to the types the matching constructor
 * accepted, and a mismatch raises ClassCastException only at invocation. The second invoke
 * argument is ignored and the result is always Unit.INSTANCE.
 */
package app.ui.actions2;

import graphics.SurfaceShape;
import ui.iconbutton.PillBarKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import painter.ContentPainter;
import app.store.ComposeHelpers;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.Modifier;

public final class IconLambda implements Function2 {
    /**
     * Fixed by the constructor used. invoke sends 0 to ButtonWithText and any other value to
     * PillBar.
     */
    public final int kind;
    public final ContentPainter icon;
    public final boolean checked;
    public final String text;
    // String label for kind 0, text style for kind 1.
    public final Object label;
    public final String description;
    public final Function0 onClick;
    // DurationOptionsState for kind 0, TintProvider for kind 1.
    public final Object colors;
    // ComposerHolder for kind 0, ElevationSpec for kind 1.
    public final Object elevation;
    public final Modifier modifier;
    public final boolean enabled;
    // PackDataStore for kind 0, SurfaceShape for kind 1.
    public final Object shape;
    /**
     * Primary change bits. invoke ORs in 1 before passing them through
     * ComposeHelpers.updateChangedFlags.
     */
    public final int changed;
    /**
     * Second word of change bits, passed through ComposeHelpers.updateChangedFlags without setting
     * any bit.
     */
    public final int changed1;
    /**
     * Passed to the target composable unchanged as its last argument.
     */
    public final int defaults;

    /**
     * ButtonWithText form. modifier comes first here but ninth in the PillBar constructor, and
     * label is a String rather than a TextStyle.
     */
    public IconLambda(Modifier modifier, String text, Function0 onClick, ContentPainter icon, boolean checked, String description, boolean enabled, DurationOptionsState colors, ComposerHolder elevation, PackDataStore shape, String label, int changed, int changed1, int defaults) {
        this.kind = 0;
        this.modifier = modifier;
        this.text = text;
        this.onClick = onClick;
        this.icon = icon;
        this.checked = checked;
        this.description = description;
        this.enabled = enabled;
        this.colors = colors;
        this.elevation = elevation;
        this.shape = shape;
        this.label = label;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    /**
     * PillBar form. kind 1 makes invoke cast colors to TintProvider, elevation to ElevationSpec
     * and shape to SurfaceShape.
     */
    public IconLambda(ContentPainter icon, boolean checked, String text, TextStyle label, String description, Function0 onClick, TintProvider colors, ElevationSpec elevation, Modifier modifier, boolean enabled, SurfaceShape shape, int changed, int changed1, int defaults) {
        this.kind = 1;
        this.icon = icon;
        this.checked = checked;
        this.text = text;
        this.label = label;
        this.description = description;
        this.onClick = onClick;
        this.colors = colors;
        this.elevation = elevation;
        this.modifier = modifier;
        this.enabled = enabled;
        this.shape = shape;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                int repeat = ComposeHelpers.updateChangedFlags(this.changed | 1);
                // Both branches handle change bits the same way. changed 4 becomes 5 before
                // updateChangedFlags, while changed1 is forwarded with no bit added.
                ButtonsKt.ButtonWithText(this.modifier, this.text, this.onClick, this.icon, this.checked, this.description, this.enabled, (DurationOptionsState) this.colors, (ComposerHolder) this.elevation, (PackDataStore) this.shape, (String) this.label, composer, repeat, ComposeHelpers.updateChangedFlags(this.changed1), this.defaults);
                break;
            default:
                Composer composer2 = (Composer) obj;
                int repeat2 = ComposeHelpers.updateChangedFlags(this.changed | 1);
                PillBarKt.PillBar(this.icon, this.checked, this.text, (TextStyle) this.label, this.description, this.onClick, (TintProvider) this.colors, (ElevationSpec) this.elevation, this.modifier, this.enabled,
                        (SurfaceShape) this.shape, composer2, repeat2, ComposeHelpers.updateChangedFlags(this.changed1), this.defaults);
                break;
        }
        return Unit.INSTANCE;
    }
}
