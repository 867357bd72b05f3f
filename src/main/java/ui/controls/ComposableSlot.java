/*
 * Renders a SlotState through BlockRenderer.renderSlot. Which constructor is used fixes the kind.
 * Kind 0 consults the incoming changed flags and may skip the group, while kind 1 always renders
 * using flags from ComposeHelpers.changedFlags(1).
 */
package ui.controls;

import app.store.ComposeHelpers;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ui.block.SlotState;

/**
 * Composable lambda: renders the slot content for a state object via BlockRenderer.renderSlot.
 */
public final class ComposableSlot implements Function2 {
    public final int kind;
    public final SlotState state;

    public ComposableSlot(SlotState slotState) {
        kind = 0;
        state = slotState;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (kind) {
            case 0: {
                int i = (Integer) changed;
                // The low two bits decide the condition. For example, i = 2 gives a false
                // condition and mask 0, while i = 3 gives a true condition and mask 1;
                // shouldExecute then chooses between rendering and skipToGroupEnd.
                boolean condition = (i & 3) != 2;
                int maskedChanged = i & 1;
                Composer composer2 = (Composer) composer;
                if (composer2.shouldExecute(condition, maskedChanged)) {
                    BlockRenderer.renderSlot(this.state, (Composer) composer, 0);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                // The incoming changed argument is not read here; the computed flags are passed
                // instead.
                int i = ComposeHelpers.changedFlags(1);
                BlockRenderer.renderSlot(this.state, (Composer) composer, i);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * The int argument is not stored; it only selects kind 1.
     */
    public ComposableSlot(SlotState slotState, int n) {
        kind = 1;
        state = slotState;
    }
}
