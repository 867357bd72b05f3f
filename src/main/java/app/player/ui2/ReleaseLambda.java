/*
 * Zero-argument callback that sends a fixed event to a PlayerViewModel through handleEvent. The
 * stored variant chooses between SettingsClicked and RewindClicked.
 */
package app.player.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import player.state2.PlayerViewModel;
import player.state2.RewindClicked;
import player.state2.SettingsClicked;

public final class ReleaseLambda
implements Function0 {
    // Selects which event is sent to the view model
    public final int variant;
    /**
     * View model that receives the event, kept for the callback's whole life.
     */
    public final PlayerViewModel $route;

    public ReleaseLambda(PlayerViewModel playerViewModel, int n2) {
        this.variant = n2;
        this.$route = playerViewModel;
    }

    @Override
    public final Object invoke() {
        PlayerViewModel playerViewModel = this.$route;
        // Only variants 1 and 3 send RewindClicked. Variants 0 and 2, and any other value such as
        // 4 or -1, send SettingsClicked. Every path returns Unit.
        switch (this.variant) {
            case 0: {
                playerViewModel.handleEvent(SettingsClicked.INSTANCE);
                return Unit.INSTANCE;
            }
            case 1: {
                playerViewModel.handleEvent(RewindClicked.INSTANCE);
                return Unit.INSTANCE;
            }
            case 2: {
                playerViewModel.handleEvent(SettingsClicked.INSTANCE);
                return Unit.INSTANCE;
            }
            case 3: {
                playerViewModel.handleEvent(RewindClicked.INSTANCE);
                return Unit.INSTANCE;
            }
        }
        playerViewModel.handleEvent(SettingsClicked.INSTANCE);
        return Unit.INSTANCE;
    }
}
