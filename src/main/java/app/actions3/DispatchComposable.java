/*
 * Provides a two-argument composable body, taking a Composer and an Integer of changed flags, that
 * renders BellSettingsComposables.BellIntervalSection for the held view model and navigator. The
 * constructor used sets the mode. The two-argument constructor gives mode 0, which may skip
 * drawing when the flags report no change. The three-argument constructor gives mode 1, which
 * always calls the section with flags computed from 1.
 */
package app.actions3;

import app.flow3.Navigator;

import app.melmevel.MelmeVelViewModel;

import app.store.ComposeHelpers;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DispatchComposable implements Function2 {
    public final int mode;
    public final MelmeVelViewModel target;
    public final Navigator content;

    public DispatchComposable(MelmeVelViewModel viewModel, Navigator navigator) {
        this.mode = 0;
        this.target = viewModel;
        this.content = navigator;
    }

    public DispatchComposable(MelmeVelViewModel viewModel, Navigator navigator, int changed) {
        this.mode = 1;
        this.target = viewModel;
        this.content = navigator;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer) object;
        Integer changed = (Integer) object2;
        switch (this.mode) {
            case 0: {
                int flags = changed;
                // When the two low bits equal 2, the caller saw no change. For example, flags 2
                // gives 2 & 3 = 2, so shouldRender is false, and with bit 0 clear the composer may
                // skip to the group end; flags 3 keeps it true.
                boolean shouldRender = (flags & 3) != 2;
                Composer composerImpl = (Composer) composer;
                if (composerImpl.shouldExecute(shouldRender, flags & 1)) {
                    BellSettingsComposables.BellIntervalSection(this.target, this.content, composer, 0);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                // Throws NullPointerException on a null flags argument; otherwise its value is
                // ignored in favour of the fixed 1 below.
                changed.getClass();
                int updatedFlags = ComposeHelpers.updateChangedFlags(1);
                BellSettingsComposables.BellIntervalSection(this.target, this.content, composer, updatedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
