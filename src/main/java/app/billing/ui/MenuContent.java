package app.billing.ui;

import app.paywall.PaywallComponentsKt;
import app.semantics.SemanticsBlock;
import app.theme.ColorScheme;
import app.theme.Palettes;
import app.ui.components.ComposeHelpers;
import app.ui.modifiers.ListFactory;
import app.ui.typography.CustomTypography;
import app.ui.typography.FontDefaults;

import app.favorites.a6_2;

import app.store.i0_2;
import app.store.m;
import app.store.n_2;

import h3.p_2;

import di.factories.x0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import y1.r_2;

/**
 * Restart lambda for menu and paywall text content; kind 0 is trial benefits, 1 the annual plan
 * card, 2 the bottom-sheet title, and any other value themed text.
 */
public final class MenuContent implements Function2 {
    public final int kind;
    public final String title;
    public final r_2 menuState;
    /**
     * dummy only distinguishes this constructor signature and is not stored.
     */
    public MenuContent(String title, r_2 menuState, int dummy, int kind) {
        this.kind = kind;
        this.title = title;
        this.menuState = menuState;
    }
    public MenuContent(r_2 menuState, String title) {
        this.kind = 2;
        this.menuState = menuState;
        this.title = title;
    }
    public MenuContent(r_2 menuState, String title, int dummy) {
        this.kind = 3;
        this.menuState = menuState;
        this.title = title;
    }
    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (kind) {
            case 0: {
                n_2 composer = (n_2) p1;
                p2.getClass();
                TrialBenefitsKt.TrialBenefitsSection(
                        h1.h_2.J(49), composer, title, menuState);
                return Unit.a;
            }
            case 1: {
                n_2 composer = (n_2) p1;
                p2.getClass();
                PaywallComponentsKt.annualPlanCard(
                        h1.h_2.J(49), composer, title, menuState);
                return Unit.a;
            }
            case 2: {
                n_2 composer = (n_2) p1;
                int flags = (Integer) p2;
                // The title is drawn only when not skippable; otherwise R() keeps the previous
                // frame.
                if (((i0_2) composer).O(flags & 1, (flags & 3) != 2)) {
                    x0_2 style = ((CustomTypography) ((i0_2) composer).j(FontDefaults.fontDefaults)).headline2;
                    long textColor = ((ColorScheme) ((i0_2) composer).j(Palettes.paletteCache)).getPrimaryTextColor();
                    Object cached = ((i0_2) composer).L();
                    // The semantics block depends on nothing, so it is created once and never
                    // rebuilt.
                    if (cached == m.a) {
                        cached = new SemanticsBlock(18);
                        ((i0_2) composer).j0(cached);
                    }
                    r_2 semMod = p_2.c(menuState, false, (Function1) cached);
                    // The tag lets the title be located by its identifier when testing or
                    // inspecting the UI.
                    r_2 titleMod = ListFactory.withTag(semMod, "bottomSheetMenu.title");
                    // Text is capped at one line, and 2 is passed as the overflow mode.
                    a6_2.b(title, titleMod, textColor, null, 0L, null, 0L, null, null, 0L, 2, false, 1, 0, null,
                            style, composer, 0, 24960, 110584);
                } else {
                    ((i0_2) composer).R();
                }
                return Unit.a;
            }
            default: {
                n_2 composer = (n_2) p1;
                p2.getClass();
                ComposeHelpers.ThemedText(
                        h1.h_2.J(1), composer, title, menuState);
                return Unit.a;
            }
        }
    }
}
