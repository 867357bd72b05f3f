/*
 * Composable lambda body that a composer calls with itself and an Integer of change flags, with
 * the branch picked by mode. Mode 0 re-enters CloseAction with the captured content and action.
 * Modes 1 and 2 draw an AnnotatedActionButton from the header's action text and icon. Any other
 * mode draws one from the secondary text and icon, enabled by actionEnabled. Every button branch
 * sizes its icon from the theme's md3Size, colors it with contentColor and passes the captured
 * content function to the callee unchanged.
 */
package app.bottomsheet;

import androidx.compose.ui.res.StringResources_androidKt;
import buttons.TwoWorldsComposablesKt;
import colors.AppColors;
import colors.AppColorsLocal;
import app.ui.typography.CustomDimensions;
import app.ui.typography.ShapeDefaults;
import header.ContentHeaderViewItem;
import app.home.components.HomeComponents;
import app.store.ComposeHelpers;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocal;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ActionSheetContent implements Function2 {

    /**
     * Selects the branch in invoke: 0 for CloseAction, 1 or 2 for the primary action button,
     * anything else for the secondary button.
     */
    public final int mode;
    public final Function0 content;
    public final BottomSheetDialogViewItem action;

    /**
     * The flags argument is ignored and mode is always 0, so instances made here only re-enter
     * CloseAction.
     */
    public ActionSheetContent(Function0 content, BottomSheetDialogViewItem action, int flags) {
        this.mode = 0;
        this.content = content;
        this.action = action;
    }

    @Override
    public final Object invoke(Object composer, Object number) {
        switch (mode) {
            case 0: {
                Composer currentComposer = (Composer) composer;
                ((Integer) number).getClass();
                // The incoming Integer is only dereferenced above, so a null throws; CloseAction
                // gets updateChangedFlags(1) rather than the caller's flags.
                int changed = ComposeHelpers.updateChangedFlags(1);
                BottomSheetComposablesKt.CloseAction(content, action, currentComposer, changed);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer currentComposer = (Composer) composer;
                int intValue = (Integer) number;
                // z is false only when the two low flag bits equal 2: for example 6 (binary 110)
                // gives false and 7 gives true. shouldExecute weighs z with the lowest bit, and on
                // a false result the group is skipped so the previously composed button stays.
                boolean z = (intValue & 3) != 2;
                int i = intValue & 1;
                Composer composerImpl = (Composer) currentComposer;
                if (composerImpl.shouldExecute(z, i)) {
                    BottomSheetDialogViewItem item = action;
                    // The header holds a string resource id, which is resolved here against the
                    // current composition.
                    String text = StringResources_androidKt.stringResource(item.contentHeaderViewItem.actionText, currentComposer, 0);
                    Integer icon = item.contentHeaderViewItem.actionIcon;
                    CompositionLocal shapes = ShapeDefaults.defaultShapes;
                    // Width and height both come from md3Size and are packed into one long, so the
                    // size is always square.
                    long size = HomeComponents.packFloatPair(((CustomDimensions) composerImpl.consume(shapes)).md3Size, ((CustomDimensions) composerImpl.consume(shapes)).md3Size);
                    long color = ((AppColors) composerImpl.consume(AppColorsLocal.local)).contentColor();
                    // Modes 1 and 2 share this identical call; it passes false where the default
                    // branch passes actionEnabled, and its last flag argument is 1457 instead of
                    // 1425.
                    TwoWorldsComposablesKt.AnnotatedActionButton(null, content, icon, text, null, false, size, null, 0L, color, 0L, currentComposer, 0, 1457);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Composer currentComposer = (Composer) composer;
                int intValue = (Integer) number;
                boolean z = (intValue & 3) != 2;
                int i = intValue & 1;
                Composer composerImpl = (Composer) currentComposer;
                if (composerImpl.shouldExecute(z, i)) {
                    BottomSheetDialogViewItem item = action;
                    String text = StringResources_androidKt.stringResource(item.contentHeaderViewItem.actionText, currentComposer, 0);
                    Integer icon = item.contentHeaderViewItem.actionIcon;
                    CompositionLocal shapes = ShapeDefaults.defaultShapes;
                    long size = HomeComponents.packFloatPair(((CustomDimensions) composerImpl.consume(shapes)).md3Size, ((CustomDimensions) composerImpl.consume(shapes)).md3Size);
                    long color = ((AppColors) composerImpl.consume(AppColorsLocal.local)).contentColor();
                    TwoWorldsComposablesKt.AnnotatedActionButton(null, content, icon, text, null, false, size, null, 0L, color, 0L, currentComposer, 0, 1457);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer currentComposer = (Composer) composer;
                int intValue = (Integer) number;
                boolean z = (intValue & 3) != 2;
                int i = intValue & 1;
                Composer composerImpl = (Composer) currentComposer;
                if (composerImpl.shouldExecute(z, i)) {
                    ContentHeaderViewItem header = action.contentHeaderViewItem;
                    String text = StringResources_androidKt.stringResource(header.secondaryText, currentComposer, 0);
                    Integer icon = header.secondaryIcon;
                    CompositionLocal shapes = ShapeDefaults.defaultShapes;
                    long size = HomeComponents.packFloatPair(((CustomDimensions) composerImpl.consume(shapes)).md3Size, ((CustomDimensions) composerImpl.consume(shapes)).md3Size);
                    long color = ((AppColors) composerImpl.consume(AppColorsLocal.local)).contentColor();
                    // Only this branch lets the header disable the button.
                    boolean enabled = header.actionEnabled;
                    TwoWorldsComposablesKt.AnnotatedActionButton(null, content, icon, text, null, enabled, size, null, 0L, color, 0L, currentComposer, 0, 1425);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Mode comes from the caller, so this constructor is the only way to reach the button
     * branches.
     */
    public ActionSheetContent(BottomSheetDialogViewItem action, Function0 content, int mode) {
        this.mode = mode;
        this.action = action;
        this.content = content;
    }
}
