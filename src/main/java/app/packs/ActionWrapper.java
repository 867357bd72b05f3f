/*
 * Stores a button's label, enabled state, click handler, modifier and changed bits. When invoked
 * with a Composer and a boxed int, it draws one of two text-button composables with those values.
 * The constructor that was called fixes which one: the label-first form sets kind 0 for
 * AppUtils.ActionTextButton, and the modifier-first form sets kind 1 for
 * TextActionsKt.ActionButton. Both paths pass the stored bits through
 * ComposeHelpers.updateChangedFlags and return Unit.
 */
package app.packs;

import app.ui5.AppUtils;

import app.ui.actions2.TextActionsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.store.ComposeHelpers;
import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

public final class ActionWrapper implements Function2 {
    public final int kind;
    public final Function0 onClick;
    public final String label;
    public final boolean enabled;
    public final Modifier modifier;
    public final int changedFlags;

    public ActionWrapper(String label, boolean enabled, Function0 onClick, Modifier modifier, int changedFlags) {
        this.kind = 0;
        this.label = label;
        this.enabled = enabled;
        this.onClick = onClick;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    public ActionWrapper(Modifier modifier, Function0 onClick, String label, boolean enabled, int changedFlags) {
        this.kind = 1;
        this.modifier = modifier;
        this.onClick = onClick;
        this.label = label;
        this.enabled = enabled;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object flagsArg) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Integer) flagsArg).intValue();
                // Bit 0 is added to the stored bits before they are passed on. In PlayerControls
                // below, this same bit forces the body to run instead of being skipped.
                int updatedFlags = ComposeHelpers.updateChangedFlags(this.changedFlags | 1);
                String label = this.label;
                Function0 onClick = this.onClick;
                Modifier modifier = this.modifier;
                AppUtils.ActionTextButton(updatedFlags, composer, label, onClick, modifier, this.enabled);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerArg;
                ((Integer) flagsArg).intValue();
                int updatedFlags = ComposeHelpers.updateChangedFlags(this.changedFlags | 1);
                String label = this.label;
                Function0 onClick = this.onClick;
                Modifier modifier = this.modifier;
                TextActionsKt.ActionButton(updatedFlags, composer, label, onClick, modifier, this.enabled);
                return Unit.INSTANCE;
            }
        }
    }
}
