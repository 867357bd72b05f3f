/*
 * Serves as a composable content callback whose fixed index picks what to draw: a labeled checkbox
 * with a remembered change callback (default and 6), a toggle button (4 and 5), a search-drawer
 * reset text that is clickable and colored by the enabled flag (2 and 3), or a view-model dialog
 * (0 and 1). The checkbox and reset branches read the changed bits and can skip their group; the
 * other branches ignore changedArg and pass updateChangedFlags(1). Every branch returns Unit.
 */
package app.ui.composables;

import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.Modifier;
import app.store.ComposeHelpers;

import app.actions.AgendaItemEntity;

import app.functions.ContentLambda;

import app.storage2.ActionRunner;

import app.support2.UiHelpers;

import app.theme.AppColors;
import app.theme.Palettes;

import app.ui.modifiers.ListFactory;
import app.ui.typography.CustomDimensions;
import app.ui.typography.CustomTypography;
import app.ui.typography.DimensionDefaults;
import app.ui.typography.FontDefaults;

import app.favorites.a6_2;

import androidx.compose.runtime.Composer;
import app.store.r2_2;

import di.factories.x0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ui.controls.ControlHelpers;

import y1.o_2;

public final class ScreenContentLambda implements Function2 {
    /**
     * Picks the branch in invoke; values other than 0 to 6 render the default checkbox.
     */
    public final int index;
    public final boolean enabled;
    public final Function0 onClick;

    public ScreenContentLambda(int index, Function0 onClick, boolean enabled) {
        this.index = index;
        this.enabled = enabled;
        this.onClick = onClick;
    }

    /**
     * Sets the same fields as the other constructor with a different argument order; the third int
     * is dropped.
     */
    public ScreenContentLambda(boolean enabled, Function0 onClick, int unused, int index) {
        this.index = index;
        this.enabled = enabled;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int index = this.index;
        // Shared starting modifier for the reset-button chains in cases 2 and 3.
        o_2 modifier = o_2.b;
        // Compose's empty sentinel; rememberedValue() returns it when nothing has been stored in
        // this slot yet.
        h1.e_2 emptyValue = Composer.Companion.getEmpty();
        boolean fallback = false;
        boolean enabled = this.enabled;
        Function0 onClick = this.onClick;
        switch (index) {
            default: {
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                // With changed = 2 the low two bits equal 2, so shouldRender is false and the body
                // may be skipped; changed = 0 or 3 makes it true.
                boolean shouldRender = (changed & 3) != 2 ? true : fallback;
                Composer composerImpl = (Composer) composer;
                if (composerImpl.shouldExecute(shouldRender, changed & 1)) {
                    String label = StringResources_androidKt.stringResource(org.quasania.android.R.string.google_fit_sync, composer, 0);
                    // changed(onClick) compares against the value recorded at the previous
                    // composition, so a new action object forces a new callback.
                    boolean callbackChanged = composerImpl.changed(onClick);
                    Object remembered = composerImpl.rememberedValue();
                    // Rebuild the cached callback when the action changed or nothing is remembered yet
                    if (callbackChanged || remembered == emptyValue) {
                        remembered = new AgendaItemEntity(25, onClick);
                        composerImpl.updateRememberedValue(remembered);
                    }
                    // The cast throws ClassCastException if the remembered slot holds anything
                    // other than a Function1, so only callback objects may be stored here.
                    Function1 onCheckedChange = (Function1) remembered;
                    // The checkbox gets the instance's enabled flag and the label resolved above;
                    // its handler is the remembered AgendaItemEntity built with index 25.
                    UiHelpers.labeledCheckbox(null, label, this.enabled, onCheckedChange, false, false, null, composer, 0, 113);
                } else {
                    // Skipping must still close the current group so the composer's slot table
                    // stays aligned with the next invocation.
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Matches the default branch except for the do-not-disturb label and AgendaItemEntity
            // index 24.
            case 6: {
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                boolean shouldRender = (changed & 3) != 2 ? true : fallback;
                Composer composerImpl = (Composer) composer;
                if (composerImpl.shouldExecute(shouldRender, changed & 1)) {
                    String label = StringResources_androidKt.stringResource(org.quasania.android.R.string.notifications_and_reminders_do_not_disturb_while_practicing, composer, 0);
                    boolean callbackChanged = composerImpl.changed(onClick);
                    Object remembered = composerImpl.rememberedValue();
                    // Rebuild the cached callback when the action changed or nothing is remembered yet
                    if (callbackChanged || remembered == emptyValue) {
                        remembered = new AgendaItemEntity(24, onClick);
                        composerImpl.updateRememberedValue(remembered);
                    }
                    Function1 onCheckedChange = (Function1) remembered;
                    UiHelpers.labeledCheckbox(null, label, this.enabled, onCheckedChange, false, false, null, composer, 0, 113);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 5: {
                Composer composer = (Composer) composerArg;
                // Cases 4 and 5 are identical and both pass ComposeHelpers.updateChangedFlags(1) as the changed flags.
                ControlHelpers.ToggleButton(enabled, onClick, composer, ComposeHelpers.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 4: {
                Composer composer = (Composer) composerArg;
                ControlHelpers.ToggleButton(enabled, onClick, composer, ComposeHelpers.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                // Same test as the fallback form used above: true unless the low two bits of
                // changed are 2.
                boolean shouldRender = (changed & 3) != 2;
                Composer composerImpl = (Composer) composer;
                if (composerImpl.shouldExecute(shouldRender, changed & 1)) {
                    // Modifiers apply from the inside out: g0.c_2.E with the spacing from
                    // DimensionDefaults.localDimensions, then the test tag, then baseModifier with
                    // enabled, then clickable with ContentLambda(4, onClick); case 2 omits the
                    // spacing step and applies baseModifier before the tag.
                    Modifier buttonModifier = ListFactory.clickable(
                            ListFactory.baseModifier(
                                    ListFactory.withTestTag(
                                            g0.c_2.E(modifier, ((CustomDimensions) composerImpl.consume(DimensionDefaults.localDimensions)).spacing, 0.0F, 2),
                                            "searchDrawerHeader.resetButton"),
                                    enabled),
                            enabled, new ContentLambda(4, onClick), composerImpl, 0);
                    String label = StringResources_androidKt.stringResource(org.quasania.android.R.string.search_filter_reset, composerImpl, 0);
                    x0_2 textStyle = ((CustomTypography) composerImpl.consume(FontDefaults.fontDefaults)).subheadline;
                    long color;
                    if (enabled) {
                        // Each branch opens a replace group with its own key and closes it before
                        // leaving, so toggling enabled swaps groups without mixing the slots the
                        // two branches use.
                        composerImpl.startReplaceGroup(2067546477);
                        color = ((AppColors) composerImpl.consume(Palettes.paletteCache)).enabledContent();
                        composerImpl.endReplaceGroup();
                    } else {
                        composerImpl.startReplaceGroup(2067634858);
                        color = ((AppColors) composerImpl.consume(Palettes.paletteCache)).disabledContent();
                        composerImpl.endReplaceGroup();
                    }
                    // The text call is the same in both reset branches; only the modifier chain
                    // built above differs between them.
                    a6_2.b(label, buttonModifier, color, null, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composerImpl, 0, 0, 131064);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                boolean shouldRender = (changed & 3) != 2;
                Composer composerImpl = (Composer) composer;
                if (composerImpl.shouldExecute(shouldRender, changed & 1)) {
                    Modifier buttonModifier = ListFactory.clickable(
                            ListFactory.withTestTag(ListFactory.baseModifier(modifier, enabled), "searchDrawerHeader.resetButton"),
                            enabled, new ContentLambda(3, onClick), composer, 0);
                    String label = StringResources_androidKt.stringResource(org.quasania.android.R.string.search_filter_reset, composer, 0);
                    r2_2 typographyLocal = FontDefaults.fontDefaults;
                    x0_2 textStyle = ((CustomTypography) composerImpl.consume(typographyLocal)).subheadline;
                    long color;
                    if (enabled) {
                        // One endReplaceGroup after the if/else closes whichever group was opened,
                        // so each path still pairs one start with one end.
                        composerImpl.startReplaceGroup(1160523068);
                        color = ((AppColors) composerImpl.consume(Palettes.paletteCache)).enabledContent();
                    } else {
                        composerImpl.startReplaceGroup(1160524383);
                        color = ((AppColors) composerImpl.consume(Palettes.paletteCache)).disabledContent();
                    }
                    composerImpl.endReplaceGroup();
                    a6_2.b(label, buttonModifier, color, null, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer, 0, 0, 131064);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                // Cases 0 and 1 are identical; changedArg is not read and the flags come from
                // updateChangedFlags(1).
                ActionRunner.ComposeHelpers.ShowViewModelDialog(enabled, onClick, composer, ComposeHelpers.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 0: {
                Composer composer = (Composer) composerArg;
                ActionRunner.ComposeHelpers.ShowViewModelDialog(enabled, onClick, composer, ComposeHelpers.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
        }
    }
}
