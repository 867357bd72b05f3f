/*
 * Composable body that builds the player controls for one pass. It reuses callbacks cached in the
 * composition's remembered slots and creates them only when a slot is still empty. Play, pause,
 * next and shuffle become ActionLambda instances over the shared event callback. The layout
 * callback is a ComposeLambda2 over the density and the progress state, rebuilt when the density
 * changes. When the composer reports no work is needed, the whole group is skipped.
 */
package app.player.ui2;

import app.actions.ComposeLambda2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import app.player.controls.PlayerControlsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import layout.LayoutUtils;

import androidx.compose.ui.unit.Density;

import androidx.compose.ui.Modifier;

public final class ComposeLambda
implements Function2<Composer, Integer, Unit> {
    public final boolean $isPlaying;
    public final boolean $isPaused;
    public final String $title;
    public final Density $source;
    public final boolean $currentPosition;
    public final Function1 $bookCover;
    public final MutableState $progress;

    public ComposeLambda(boolean $isPlaying2, boolean $isPaused2, String $title2, Density $source2, boolean $currentPosition2, Function1 $bookCover2, MutableState $progress2) {
        this.$isPlaying = $isPlaying2;
        this.$isPaused = $isPaused2;
        this.$title = $title2;
        this.$source = $source2;
        this.$currentPosition = $currentPosition2;
        this.$bookCover = $bookCover2;
        this.$progress = $progress2;
    }

    @Override
    public final Unit invoke(Composer composer2, Integer n2) {
        int changed = n2;
        // The low two bits of the flags decide whether the pass may be skipped. For example, n2 =
        // 2 gives 2 & 3 = 2 and shouldRender is false, while n2 = 3 gives 3 and shouldRender is
        // true.
        boolean shouldRender = (changed & 3) != 2;
        Composer composerImpl = (Composer) composer2;
        if (composerImpl.shouldExecute(shouldRender, changed & 1)) {
            Function1 events = this.$bookCover;
            Object empty = Composer.Companion.getEmpty();
            // Remembered slots are read back in call order. The sequence play, pause, density
            // check, position, next, shuffle must therefore stay fixed between passes, or a slot
            // would be cast to the wrong type.
            Object playAction = composerImpl.rememberedValue();
            if (playAction == empty) {
                playAction = new ActionLambda(events, 14);
                composerImpl.updateRememberedValue(playAction);
            }
            Function0 onPlay = (Function0) playAction;
            Object pauseAction = composerImpl.rememberedValue();
            if (pauseAction == empty) {
                pauseAction = new ActionLambda(events, 17);
                composerImpl.updateRememberedValue(pauseAction);
            }
            Function0 onPause = (Function0) pauseAction;
            Density density = this.$source;
            // The density check runs on every pass, before the slot read, so the slot sequence is
            // the same whether or not the density changed.
            boolean densityChanged = composerImpl.changed(density);
            Object positionAction = composerImpl.rememberedValue();
            // Recreated whenever the density changes
            if (densityChanged || positionAction == empty) {
                positionAction = new ComposeLambda2(density, this.$progress, 15);
                composerImpl.updateRememberedValue(positionAction);
            }
            Function1 onPositioned = (Function1) positionAction;
            Modifier modifier = LayoutUtils.modifierFor(Modifier.Companion, onPositioned);
            Object nextAction = composerImpl.rememberedValue();
            if (nextAction == empty) {
                nextAction = new ActionLambda(events, 18);
                composerImpl.updateRememberedValue(nextAction);
            }
            Function0 onNext = (Function0) nextAction;
            Object shuffleAction = composerImpl.rememberedValue();
            if (shuffleAction == empty) {
                shuffleAction = new ActionLambda(events, 19);
                composerImpl.updateRememberedValue(shuffleAction);
            }
            Function0 onShuffle = (Function0) shuffleAction;
            // The nulls, the true and the trailing integer constants are fixed arguments passed
            // through unchanged, not captured state.
            PlayerControlsKt.PlayerControls(null, this.$isPlaying, onPlay, this.$isPaused, this.$title, onPause, modifier, this.$currentPosition, onNext, null, true, onShuffle, null, composer2, 100860288, 0x36, 4609);
        } else {
            // Skipping keeps the previous pass's output, so no cached callback is read or created.
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
