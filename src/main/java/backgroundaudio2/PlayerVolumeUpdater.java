/*
 * Function0 that applies a stored volume to the player behind the handler's secondaryDependency.
 * Both id branches do the same work: the volume is set only when the player's session is not null,
 * and otherwise nothing happens. It always returns Unit.
 */
package backgroundaudio2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.library2.MultiFeatureEffectHandler;
import app.player.VideoPlayer;
import app.metrics.ContentTask;
import app.support3.VolumeControl;

public final class PlayerVolumeUpdater implements Function0 {
    public final int id;
    public final MultiFeatureEffectHandler controller;
    public final float volume;

    public PlayerVolumeUpdater(MultiFeatureEffectHandler controller, float volume, int id) {
        this.id = id;
        this.controller = controller;
        this.volume = volume;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                VideoPlayer videoPlayer = (VideoPlayer) this.controller.secondaryDependency;
                // The same object from getPlayer is cast to both ContentTask and VolumeControl, so
                // it must implement both or a ClassCastException is thrown.
                if (((ContentTask) videoPlayer.getPlayer()).getSession() != null) {
                    ((VolumeControl) videoPlayer.getPlayer()).setVolume(this.volume);
                }
                return Unit.INSTANCE;
            default:
                VideoPlayer videoPlayer2 = (VideoPlayer) this.controller.secondaryDependency;
                if (((ContentTask) videoPlayer2.getPlayer()).getSession() != null) {
                    ((VolumeControl) videoPlayer2.getPlayer()).setVolume(this.volume);
                }
                return Unit.INSTANCE;
        }
    }
}
