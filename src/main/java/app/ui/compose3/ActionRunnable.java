/*
 * Function0 action with three behaviours picked by kind, and each one reads target, extra and
 * scale differently. Kind 0 passes a scaled float from a state holder to a callback. Kind 1 seeks
 * a player to a clamped position. Kind 2, which the Uri constructor sets, plays a file on a
 * VideoPlayer or resets it.
 */
package app.ui.compose3;

import android.net.Uri;

import app.store.AnimatedFloat;
import app.store.MutableStateHolder;

import app.course.details.PlayerModeManager;
import app.course.details.PlayerModeManager2;

import app.library2.MultiFeatureEffectHandler;

import app.player.SortRenderer;
import app.player.VideoPlayer;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.quasania.presentation.playerModeManager.TrackPlaybackState;

import fenvitec.ExploreSessionsUseCase;

public final class ActionRunnable implements Function0 {
    public final int kind;
    public final Object target;
    public final Object extra;
    public final float scale;

    /**
     * Any kind other than 0 or 1 takes the default branch, which expects target to be a Uri or
     * null and extra to be a MultiFeatureEffectHandler.
     */
    public ActionRunnable(Object target, float scale, Object extra, int kind) {
        this.kind = kind;
        this.target = target;
        this.scale = scale;
        this.extra = extra;
    }

    public ActionRunnable(Uri target, MultiFeatureEffectHandler extra,
                          float scale) {
        this.kind = 2;
        this.target = target;
        this.extra = extra;
        this.scale = scale;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                MutableStateHolder slot = (MutableStateHolder) extra;
                ((Function1) target).invoke(((AnimatedFloat) slot).getFloatValue() * scale);
                return Unit.INSTANCE;
            }
            case 1: {
                TrackPlaybackState state = (TrackPlaybackState) target;
                ExploreSessionsUseCase useCase = (ExploreSessionsUseCase) extra;
                float pb = state.getPlaybackDuration();
                float limit = scale;
                // Seeks to scale when the duration exceeds it, and otherwise to one second before
                // the end. A duration of 5000 with scale 3000 seeks to 3000, and a duration of
                // 2000 seeks to 1000. longValue drops any fraction of scale.
                Number seekTarget = pb > limit ? (Number) (Float) limit
                        : (Number) (Long) (state.getPlaybackDuration()
                        - TimeUnit.SECONDS.toMillis(1));
                ((PlayerModeManager2) (PlayerModeManager) useCase.playerManager)
                        .seekTo(seekTarget.longValue());
                return Unit.INSTANCE;
            }
            default: {
                Uri nextFile = (Uri) target;
                MultiFeatureEffectHandler host = (MultiFeatureEffectHandler) extra;
                // A null Uri resets the player; otherwise the repeat mode is set before play
                // starts, with scale as play's second argument.
                if (nextFile == null) {
                    ((VideoPlayer) host.secondaryDependency).reset();
                } else {
                    ((VideoPlayer) host.secondaryDependency)
                            .setRepeatMode(SortRenderer.One);
                    ((VideoPlayer) host.secondaryDependency)
                            .play(nextFile, scale);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
