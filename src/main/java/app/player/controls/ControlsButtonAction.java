/*
 * Captures the nine arguments of ResolveHelper.ControlsButton plus its changed bits. The arguments
 * are the title, selection state and callback, description, elevation, dismiss callback, modifier,
 * enabled flag and tag. When invoked with a Composer, it calls that composable again with them.
 * Nothing is recomputed: every value comes from the fields set in the constructor, and Unit is
 * returned.
 */
package app.player.controls;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import resolve.ResolveHelper;

import app.store.ComposeHelpers;
import runtime.Composer;

import ui.Modifier2;

public final class ControlsButtonAction implements Function2 {
    public final String title;
    public final boolean selected;
    public final Function1 onSelect;
    public final String contentDescription;
    public final float elevation;
    public final Function0 onDismiss;
    public final Modifier2 modifier;
    public final boolean enabled;
    public final String tag;
    public final int changedFlags;

    public ControlsButtonAction(String title, boolean selected, Function1 onSelect, String contentDescription, float elevation, Function0 onDismiss, Modifier2 modifier, boolean enabled, String tag, int changedFlags) {
        this.title = title;
        this.selected = selected;
        this.onSelect = onSelect;
        this.contentDescription = contentDescription;
        this.elevation = elevation;
        this.onDismiss = onDismiss;
        this.modifier = modifier;
        this.enabled = enabled;
        this.tag = tag;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object flagsArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) flagsArg).intValue();
        // Bit 0 is added so the repeated call runs its body rather than being skipped, matching
        // how PlayerControls treats that bit.
        int updatedFlags = ComposeHelpers.updateChangedFlags(this.changedFlags | 1);
        boolean selected = this.selected;
        Function1 onSelect = this.onSelect;
        String contentDescription = this.contentDescription;
        float elevation = this.elevation;
        Function0 onDismiss = this.onDismiss;
        Modifier2 modifier = this.modifier;
        boolean enabled = this.enabled;
        String tag = this.tag;
        ResolveHelper.ControlsButton(this.title, selected, onSelect, contentDescription, elevation, onDismiss, modifier, enabled, tag, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
