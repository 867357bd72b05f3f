/*
 * No-argument callback that controls playback of the owner's player: kind 0 pauses it, and kind 1
 * and any other kind play it. Each call casts owner.playerModeManager to PlayerModeManager2, so a
 * manager of another type throws ClassCastException.
 */
package app.player.effects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.course.details.PlayerModeManager2;

public final class ReportCallback implements Function0 {

    /**
     * Chooses the action in invoke; only 0 pauses.
     */
    public final int kind;

    public final PlayerSettingsStore owner;

    public ReportCallback(PlayerSettingsStore owner, int i) {
        this.kind = i;
        this.owner = owner;
    }

    private Object invoke1() {
        ((PlayerModeManager2) this.owner.playerModeManager).playPlayer();
        return Unit.INSTANCE;
    }

    private Object invoke2() {
        ((PlayerModeManager2) this.owner.playerModeManager).playPlayer();
        return Unit.INSTANCE;
    }

    private Object invoke0() {
        ((PlayerModeManager2) this.owner.playerModeManager).pausePlayer();
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return invoke0();
            case 1:
                return invoke1();
            default:
                return invoke2();
        }
    }
}
