/*
 * A no-argument callback that drives the owner's foregroundMediaPlayerManager according to kind.
 * Kind 0 stops playback, kind 1 pauses it, and kind 2 or any other value dismisses it. Every
 * branch returns Unit.a.
 */
package eldavia.settings;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionRunner implements Function0 {
  public final EldaViaEventProcessor owner;
  public final int kind;

  public ActionRunner(EldaViaEventProcessor owner, int kind) {
    this.owner = owner;
    this.kind = kind;
  }

  @Override
  public final Object invoke() {
    switch (kind) {
      case 0:
        owner.foregroundMediaPlayerManager.stopPlayback();
        return Unit.a;
      case 1:
        owner.foregroundMediaPlayerManager.pausePlayback();
        return Unit.a;
      case 2:
        owner.foregroundMediaPlayerManager.dismiss();
        return Unit.a;
      default:
        owner.foregroundMediaPlayerManager.dismiss();
        return Unit.a;
    }
  }
}
