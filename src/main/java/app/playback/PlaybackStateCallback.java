/*
 * Turns an optional playback state into a navigation request. invoke casts its argument to
 * Optional2 and takes the TrackPlaybackState it holds. Only when a state is present does it wrap
 * it in a NavigateToPlayer and dispatch it through the processor. Unit is returned whether or not
 * anything was dispatched.
 */
package app.playback;

import app.playlist.NavigateToPlayer;
import app.util.optional.Optional2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.quasania.presentation.playerModeManager.TrackPlaybackState;

/** Dispatches a navigation to the player when the optional holds a playback state. */
public final class PlaybackStateCallback implements Function1 {
  public final MeditationPlaybackProcessor processor; public final int kind;

  @Override
  public final Object invoke(Object optional) {
    int kind = this.kind;
    Optional2 opt = (Optional2) optional;
    // The kind 0 branch and the default do the same work, so every kind value behaves alike.
    switch (kind) {
      case 0:
        TrackPlaybackState state = (TrackPlaybackState) opt.getOrNull();
        if (state != null) {
          NavigateToPlayer nav = new NavigateToPlayer(state);
          this.processor.dispatch(nav);
        }
        return Unit.INSTANCE;
      default:
        state = (TrackPlaybackState) opt.getOrNull();
        if (state != null) {
          NavigateToPlayer nav = new NavigateToPlayer(state);
          this.processor.dispatch(nav);
        }
        return Unit.INSTANCE;
    }
  }

  public PlaybackStateCallback(MeditationPlaybackProcessor playbackManager, int kind) {
    this.kind = kind;
    this.processor = playbackManager;
  }
}
