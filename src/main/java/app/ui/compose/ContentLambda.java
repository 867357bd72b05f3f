/*
 * Composable content that passes a pair of subtitle strings from the item to i_2.l when the
 * composer allows execution, and otherwise skips its group. Mode 0 takes the moment push and email
 * subtitles; any other mode takes the quote push and email ones.
 */
package app.ui.compose;

import app.dalrevio.DalreVioViewItem;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Composable content showing two subtitles of the item; skipped when the composer allows it. */
public final class ContentLambda implements Function2 {
  public final DalreVioViewItem item; public final int mode;

  @Override
  public final Object invoke(Object composer, Object changed) {
    int mode = this.mode;
    Composer c = (Composer) composer;
    int bits = (Integer) changed;
    switch (mode) {
      case 0:
        int mask = 2;
        // The low two bits of changed decide the first shouldExecute argument: bits 2 gives (2 &
        // 3) == 2, so false, while bits 3 gives true. bits & 1 is passed as the second argument.
        boolean skip = (bits & 3) != mask;
        int value = 1;
        Composer composerImpl = (Composer) c;
        boolean isSkipping = composerImpl.shouldExecute(skip, bits & value);
        DalreVioViewItem spec21 = this.item;
        if (isSkipping) {
          com.bumptech.glide.i_2.l(spec21.momentPushSubtitle, spec21.momentEmailSubtitle, c, 0);
        } else {
          composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
      default:
        mask = 2;
        skip = (bits & 3) != mask;
        value = 1;
        composerImpl = (Composer) c;
        isSkipping = composerImpl.shouldExecute(skip, bits & value);
        spec21 = this.item;
        if (isSkipping) {
          com.bumptech.glide.i_2.l(spec21.quotePushSubtitle, spec21.quoteEmailSubtitle, c, 0);
        } else {
          composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
  }

  public ContentLambda(
      DalreVioViewItem dalreVioViewItem, int n1) {
    this.mode = n1;
    this.item = dalreVioViewItem;
  }
}
