/*
 * Callable whose work is chosen by id, with both paths acting on the VideoPlayer held as the
 * handler's secondaryDependency. Id 0 turns repeat off, then resets the player, and returns Unit.
 * Any other id wraps the player's playback-state source in a SingleZip with a CallbackDispatcher,
 * then returns the result of collect given a callback that wraps the handler.
 */
package backgroundaudio2;

import java.util.concurrent.Callable;

import app.rx.ops.FlatMapCompletableSource;
import app.rx.ops.SingleZip;
import app.rx.core.Flowable;
import kotlin.Unit;
import app.player.VideoPlayer;
import app.player.RepeatMode;
import app.library2.MultiFeatureEffectHandler;
import app.setup2.ActionDispatcher;
import app.login2.CallbackDispatcher;
import moment.usecase.MomentUseCaseFunction;

public final class PlayerModeCallable implements Callable {
    public final int id;
    public final MultiFeatureEffectHandler controller;

    public PlayerModeCallable(MultiFeatureEffectHandler controller, int id) {
        this.id = id;
        this.controller = controller;
    }

    @Override
    public final Object call() {
        switch (this.id) {
            case 0:
                // The cast throws ClassCastException if the handler's secondaryDependency is not a
                // VideoPlayer.
                VideoPlayer videoPlayer = (VideoPlayer) this.controller.secondaryDependency;
                // Repeat mode is set before reset is called.
                RepeatMode repeatMode = RepeatMode.Off;
                videoPlayer.setRepeatMode(repeatMode);
                videoPlayer.reset();
                return Unit.INSTANCE;
            default:
                MultiFeatureEffectHandler multiFeatureEffectHandler = this.controller;
                // The controller is copied to a local so that the collect callback below wraps the
                // same handler.
                FlatMapCompletableSource flatMapCompletableSource = ((VideoPlayer) multiFeatureEffectHandler.secondaryDependency).observePlaybackState();
                ActionDispatcher actionDispatcher = new ActionDispatcher(6);
                Flowable flowable = new SingleZip(flatMapCompletableSource, new CallbackDispatcher(actionDispatcher, 25), 0);
                return flowable.collect(new CallbackDispatcher(new MomentUseCaseFunction(11, multiFeatureEffectHandler), 24));
        }
    }
}
