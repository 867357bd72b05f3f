/*
 * Holds the arguments for one of two composables in loosely typed fields and, when invoked with a
 * Composer, casts them back and draws it. Kind 0, set by the String-first constructor, calls
 * ScreenUtils.LabeledControl with a label, a Function0 and a Modifier2. Kind 1, set by the
 * Function1-first constructor, calls Sheet.Content with a Function1, an ArrayList and a Schedule.
 * The casts in invoke hold only because each constructor fixes kind together with the field types
 * it stores.
 */
package app.player.controls;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.store.ComposeHelpers;
import runtime.Composer;

import app.quavevia.continuation.Schedule;

import screen.ScreenUtils;

import ui.controls2.Sheet;

import ui.Modifier2;

public final class ControlsAction implements Function2 {
    public final int kind;
    /**
     * These fields are typed Object so both kinds can share them; content, payload and extra are
     * cast back according to kind.
     */
    public final Object content;
    public final Object payload;
    public final Object extra;
    public final float scale;
    public final int flags;
    public final boolean enabled;

    public ControlsAction(String content, float scale, Function0 payload, Modifier2 extra, boolean enabled, int flags) {
        this.kind = 0;
        this.content = content;
        this.scale = scale;
        this.payload = payload;
        this.extra = extra;
        this.enabled = enabled;
        this.flags = flags;
    }

    public ControlsAction(Function1 content, int flags, ArrayList payload, boolean enabled, float scale, Schedule extra, int ignoredFlags) {
        this.kind = 1;
        this.content = content;
        this.flags = flags;
        this.payload = payload;
        this.enabled = enabled;
        this.scale = scale;
        this.extra = extra;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object flagsArg) {
        switch (this.kind) {
            case 0: {
                String content = (String) this.content;
                Function0 payload = (Function0) this.payload;
                Modifier2 extra = (Modifier2) this.extra;
                Composer composer = (Composer) composerArg;
                ((Integer) flagsArg).intValue();
                // For kind 0 the stored flags are the callee's changed bits, with bit 0 added.
                int updatedFlags = ComposeHelpers.updateChangedFlags(this.flags | 1);
                boolean enabled = this.enabled;
                ScreenUtils.LabeledControl(content, this.scale, payload, extra, enabled, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            default: {
                Function1 content = (Function1) this.content;
                ArrayList payload = (ArrayList) this.payload;
                Schedule extra = (Schedule) this.extra;
                Composer composer = (Composer) composerArg;
                ((Integer) flagsArg).intValue();
                // For kind 1 the flags field is an ordinary argument to Sheet.Content, so the
                // changed bits are built from bit 0 alone.
                int updatedFlags = ComposeHelpers.updateChangedFlags(1);
                boolean enabled = this.enabled;
                float scale = this.scale;
                Sheet.Content(content, this.flags, payload, enabled, scale, extra, composer, updatedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
