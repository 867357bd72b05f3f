/*
 * Composable body of a text field. It reads the default error message, builds the field's Modifier
 * and cursor brush, wraps most stored values in a decoration lambda and hands everything to
 * FieldLayout.field. All nineteen values are fixed at construction, and enabledFlag switches
 * between the error and normal appearance.
 */
package app.favorites;

import app.callbacks.LabelAction;
import androidx.compose.runtime.internal.ComposableLambda;
import app.composable.ComposableLambdas;
import app.graphics.ShapeSpec;
import app.graphics.SolidBrush;
import app.interaction.Collector;
import app.lambdas2.FieldLayout;
import app.lambdas2.InputActions;
import app.lambdas2.InputOptions;
import app.layout.ModifierHelper;
import app.navigation2.Dimensions;
import app.navigation2.StringResources;
import app.pointer.PointerInputHelper;
import androidx.compose.runtime.Composer;
import app.textfield.TextFieldValue;
import app.ui.Modifier;
import di.factories.ColorFilter;
import health.platform.callback.MultiFunctionAdapter;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import org.quasania.android.R;

public final class ScaffoldContent implements Function2 {
    public final Modifier theme;
    public final boolean enabledFlag;
    public final FieldColors contentColors;
    public final TextFieldValue snackbarState;
    public final Function1 onAction;
    public final boolean showBar;
    public final boolean showFab;
    public final ColorFilter drawerState;
    public final InputOptions topBar;
    public final InputActions bottomBar;
    public final boolean drawerEnabled;
    public final int minHeight;
    public final int maxHeight;
    public final MultiFunctionAdapter shape;
    public final Collector elevation;
    public final Function2 header;
    public final Function2 body;
    public final Function2 footer;
    public final ShapeSpec insets;

    public ScaffoldContent(Modifier modifier, boolean z8, FieldColors fieldColors, TextFieldValue textFieldValue, Function1 function1, boolean z10, boolean z11, ColorFilter colorFilter, InputOptions inputOptions, InputActions inputActions, boolean z12, int i7, int i9, MultiFunctionAdapter multiFunctionAdapter, Collector collector, Function2 function2, Function2 function22, Function2 function23, ShapeSpec shapeSpec) {
        this.theme = modifier;
        this.enabledFlag = z8;
        this.contentColors = fieldColors;
        this.snackbarState = textFieldValue;
        this.onAction = function1;
        this.showBar = z10;
        this.showFab = z11;
        this.drawerState = colorFilter;
        this.topBar = inputOptions;
        this.bottomBar = inputActions;
        this.drawerEnabled = z12;
        this.minHeight = i7;
        this.maxHeight = i9;
        this.shape = multiFunctionAdapter;
        this.elevation = collector;
        this.header = function2;
        this.body = function22;
        this.footer = function23;
        this.insets = shapeSpec;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // Changed values 0, 1 and 3 make this true; 2 leaves the decision to shouldExecute and bit
        // 0.
        boolean z8 = (intValue & 3) != 2;
        Composer composerImpl = (Composer) composer;
        // skip the body when nothing changed since the last composition
        if (composerImpl.shouldExecute(z8, intValue & 1)) {
            String message = StringResources.stringResource(composer, R.string.default_error_message);
            float f7 = Dimensions.defaultSize;
            Modifier modifier = this.theme;
            // When enabledFlag is true, a semantics label carrying the error message is added
            // first; sizeIn then applies CollectionWidgetAdapter's minimum width and height either
            // way. When false, the theme Modifier goes to sizeIn unchanged.
            Modifier modifier2 = ModifierHelper.sizeIn(this.enabledFlag ? PointerInputHelper.semantics(modifier, false, new LabelAction(message, 26)) : modifier, CollectionWidgetAdapter.minWidth, CollectionWidgetAdapter.minHeight);
            FieldColors fieldColors = this.contentColors;
            boolean z11 = this.enabledFlag;
            // The cursor brush uses errorCursorColor when enabledFlag is true and cursorColor
            // otherwise; for example, false picks fieldColors.cursorColor.
            long j6 = z11 ? fieldColors.errorCursorColor : fieldColors.cursorColor;
            SolidBrush solidBrush = new SolidBrush(j6);
            Function2 function2 = this.footer;
            ShapeSpec shapeSpec = this.insets;
            TextFieldValue textFieldValue = this.snackbarState;
            boolean z10 = this.showBar;
            boolean z12 = this.drawerEnabled;
            MultiFunctionAdapter multiFunctionAdapter = this.shape;
            Collector collector = this.elevation;
            Function2 function22 = this.header;
            Function2 function23 = this.body;
            // The decoration lambda wraps an AbsentMapper over the field value, the display flags,
            // the header, body and footer slots, the shape and the colors. It is obtained through
            // ComposableLambdas.remember under a fixed key.
            ComposableLambda composableLambda = ComposableLambdas.remember(-609710734, new AbsentMapper(textFieldValue, z10, z12, multiFunctionAdapter, collector, z11, function22, function23, function2, shapeSpec, fieldColors), composer);
            // Stored values go to FieldLayout.field by position, together with the sized Modifier,
            // the brush and the decoration lambda. The trailing integer arguments are fixed
            // constants, so a change to field's parameter list needs this call updated to match.
            FieldLayout.field(textFieldValue, this.onAction, modifier2, z10, this.showFab, this.drawerState, this.topBar, this.bottomBar, z12, this.minHeight, this.maxHeight, multiFunctionAdapter, null, collector, solidBrush, composableLambda, composer, 0, 196608, 4096);
        } else {
            // Skipping leaves this group's previous output in place.
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
