/*
 * Forwards a playlist event to the mapper when invoked. Kinds 0 and 1 send the start event, any
 * other kind sends the stop event, and Unit is returned in every case.
 */
package app.playback;

import app.playlist.PlaylistStartEvent;
import app.playlist.PlaylistStopEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Sends a playlist start event (kinds 0 and 1) or stop event (other kinds) to the mapper. */
public final class PlayerActionCallback implements Function0 {
  public final ContentProgressDomainMapper mapper; public final int kind;

  @Override
  public final Object invoke() {
    // Any kind outside 0 and 1, including negative values, falls to the default and sends the stop
    // event.
    switch (this.kind) {
      case 0:
        ContentProgressDomainMapper context = this.mapper;
        context.dispatch(PlaylistStartEvent.INSTANCE);
        return Unit.INSTANCE;
      case 1:
        context = this.mapper;
        context.dispatch(PlaylistStartEvent.INSTANCE);
        return Unit.INSTANCE;
      default:
        context = this.mapper;
        context.dispatch(PlaylistStopEvent.INSTANCE);
        return Unit.INSTANCE;
    }
  }

  public PlayerActionCallback(ContentProgressDomainMapper context, int kind) {
    this.kind = kind;
    this.mapper = context;
  }
}
