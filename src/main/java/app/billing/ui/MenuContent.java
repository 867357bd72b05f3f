/*
 * Composable lambda whose kind picks what to draw with the captured title and modifier. Kinds 0
 * and 1 rerun TrialBenefitsKt.TrialBenefitsSection and PaywallComponentsKt.annualPlanCard, kind 3
 * reruns ThemedText, and kind 2 draws the title inline. Kinds 0, 1 and 3 only null-check the
 * second argument, passing fixed change flags through updateChangedFlags instead.
 */
package app.billing.ui;

import app.store.ComposeHelpers;

import androidx.compose.ui.Modifier;
import app.paywall.PaywallComponentsKt;
import app.semantics.SemanticsBlock;
import app.theme.ColorScheme;
import app.theme.Palettes;
import app.ui.modifiers.ListFactory;
import app.ui.typography.CustomTypography;
import app.ui.typography.FontDefaults;

import app.favorites.a6_2;

import androidx.compose.runtime.Composer;

import h3.p_2;

import di.factories.x0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;


public final class MenuContent implements Function2 {
    public final int kind;
    public final String title;
    public final Modifier menuState;
    /**
     * Kind comes from the last argument, and dummy is not stored. The other two constructors fix
     * kind at 2 and 3, and are told apart only by the extra int.
     */
    public MenuContent(String title, Modifier menuState, int dummy, int kind) {
        this.kind = kind;
        this.title = title;
        this.menuState = menuState;
    }
    public MenuContent(Modifier menuState, String title) {
        this.kind = 2;
        this.menuState = menuState;
        this.title = title;
    }
    public MenuContent(Modifier menuState, String title, int dummy) {
        this.kind = 3;
        this.menuState = menuState;
        this.title = title;
    }
    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (kind) {
            case 0: {
                Composer composer = (Composer) p1;
                p2.getClass();
                TrialBenefitsKt.TrialBenefitsSection(
                        ComposeHelpers.updateChangedFlags(49), composer, title, menuState);
                return Unit.a;
            }
            case 1: {
                Composer composer = (Composer) p1;
                p2.getClass();
                PaywallComponentsKt.annualPlanCard(
                        ComposeHelpers.updateChangedFlags(49), composer, title, menuState);
                return Unit.a;
            }
            case 2: {
                Composer composer = (Composer) p1;
                int flags = (Integer) p2;
                // Kind 2 honours the incoming flags: for example, 2 gives (2 & 3) == 2 with bit 0
                // clear, which lets the composer skip this body and jump to the group end.
                if (((Composer) composer).shouldExecute((flags & 3) != 2, flags & 1)) {
                    x0_2 style = ((CustomTypography) ((Composer) composer).consume(FontDefaults.fontDefaults)).headline2;
                    long textColor = ((ColorScheme) ((Composer) composer).consume(Palettes.paletteCache)).getPrimaryTextColor();
                    // The SemanticsBlock is created on the first composition, when the slot holds
                    // the Empty sentinel, and reused after that, so the modifier built from it
                    // keeps the same function instance across recompositions.
                    Object cached = ((Composer) composer).rememberedValue();
                    if (cached == Composer.Companion.getEmpty()) {
                        cached = new SemanticsBlock(18);
                        ((Composer) composer).updateRememberedValue(cached);
                    }
                    Modifier semMod = p_2.c(menuState, false, (Function1) cached);
                    // The bottomSheetMenu.title tag is layered on top of the semantics modifier,
                    // so both reach the title element.
                    Modifier titleMod = ListFactory.withTag(semMod, "bottomSheetMenu.title");
                    a6_2.b(title, titleMod, textColor, null, 0L, null, 0L, null, null, 0L, 2, false, 1, 0, null,
                            style, composer, 0, 24960, 110584);
                } else {
                    ((Composer) composer).skipToGroupEnd();
                }
                return Unit.a;
            }
            default: {
                Composer composer = (Composer) p1;
                p2.getClass();
                app.ui.components.ComposeHelpers.ThemedText(
                        ComposeHelpers.updateChangedFlags(1), composer, title, menuState);
                return Unit.a;
            }
        }
    }
}
