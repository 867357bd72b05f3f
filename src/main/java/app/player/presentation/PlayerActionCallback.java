/*
 * Runs one player operation on the owner's playerModeManager, chosen by the action fixed at
 * construction. Every path returns Unit.INSTANCE. The rewind and fast-forward branches go through
 * the EventHandler on the service connection, and they skip each seek or looping step whenever
 * that handler is null.
 */
package app.player.presentation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.course.details.PlayerMode;
import app.course.details.PlayerModeManager;
import app.course.details.PlayerModeManager2;
import app.playback2.PlaybackController;
import app.util4.EventHandler;

import org.quasania.presentation.playerModeManager.TrackPlaybackState;

import fenvitec.ExploreSessionsUseCase;

/**
 * Function0 lambda — invokes a PlayerModeManager method.
 *
 * action values:
 *   0  → pausePlayer()
 *   1  → seekTo(0L)
 *   2  → trimPlaylist()
 *   3  → rewind: handler.seekTo(position - 15000) or seek to 0 on underflow
 *   other (4..) → fastForward: reads playbackStateSubject, calls handler.seekTo
 *                 and, near the end, handler.setLooping(true)
 */
public final class PlayerActionCallback implements Function0 {
    /**
     * The value selects a branch in invoke. Any value outside 0 to 3, including negatives, takes
     * the fast-forward branch.
     */
    public final int action;

    public final ExploreSessionsUseCase owner;

    public PlayerActionCallback(ExploreSessionsUseCase owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (this.action) {
            case 0: {
                // pausePlayer()
                PlayerModeManager2 i = (PlayerModeManager2) (PlayerModeManager) this.owner.playerModeManager;
                i.pausePlayer();
                return Unit.INSTANCE;
            }
            case 1: {
                // seekTo(0)
                PlayerModeManager2 i = (PlayerModeManager2) (PlayerModeManager) this.owner.playerModeManager;
                i.seekTo(0L);
                return Unit.INSTANCE;
            }
            case 2: {
                // trimPlaylist()
                PlayerModeManager2 i = (PlayerModeManager2) (PlayerModeManager) this.owner.playerModeManager;
                i.trimPlaylist();
                return Unit.INSTANCE;
            }
            case 3: {
                // rewind: seek back 15 seconds (15000ms); clamp to 0 on underflow
                PlayerModeManager2 i = (PlayerModeManager2) (PlayerModeManager) this.owner.playerModeManager;
                EventHandler h_seek = i.playerControls.serviceConnection.handler;
                if (h_seek != null) {
                    // The base is the handler's live position. For example, 40000 gives 25000,
                    // while 10000 gives -5000, which becomes null and results in a seek to 0.
                    long backMs = h_seek.currentPosition() - 15000L;
                    Long target = backMs < 0L ? null : Long.valueOf(backMs);
                    h_seek.seekTo(target != null ? target.longValue() : 0L);
                }
                return Unit.INSTANCE;
            }
            default: {
                // fastForward: read current position, seek forward 15s,
                // set looping true if near end, emit a copied state if not yet fast-forwarded
                PlayerModeManager2 i = (PlayerModeManager2) (PlayerModeManager) this.owner.playerModeManager;

                PlaybackController c = i.playerControls;

                // The state comes from playbackStateSubject. With no PlayerMode or no
                // trackPlaybackState, the method returns before seeking or looping.
                PlayerMode playerMode = (PlayerMode) i.playbackStateSubject.getValue();
                if (playerMode == null) {
                    return Unit.INSTANCE;
                }
                TrackPlaybackState trackPlaybackState = playerMode.trackPlaybackState;
                if (trackPlaybackState == null) {
                    return Unit.INSTANCE;
                }

                // Unlike rewind, this branch takes the position from the stored state, not from
                // the handler.
                long position = trackPlaybackState.position;
                // The target is always the position plus 15000, whatever the duration. For
                // example, 60000 seeks to 75000.
                long newPosition = position + 15000L;

                EventHandler h_ff = c.serviceConnection.handler;
                if (h_ff != null) {
                    h_ff.seekTo(newPosition);
                }

                // Looping is enabled when 15000 ms or less remains. For example, a duration of
                // 100000 at position 90000 leaves 10000, so looping turns on; at position 80000,
                // 20000 remains and it does not.
                if (trackPlaybackState.duration - position <= 15000L) {
                    EventHandler h_loop = c.serviceConnection.handler;
                    if (h_loop != null) {
                        h_loop.setLooping(true);
                    }
                }

                // A copied state is emitted only when isFastForwarded is false. The seek and
                // looping steps above run either way.
                if (!trackPlaybackState.isFastForwarded) {
                    TrackPlaybackState modified = TrackPlaybackState.copy(trackPlaybackState, null, null, null, null,
                            null, 0L, 0L, 0L, 0L, null, null, null, null, false, false, 0L, false, false, false,
                            false, null, null, true, false, null, null, null, false, null, null, null, null, null,
                            null, null, 0.0f, 0.0f, null, null, false, null, null, null, null, null, false, null,
                            -33554433, 33554431);
                    i.emitState(modified);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
