/*
 * Composable content lambda that renders SortRenderer.SortList when mode is 0, or
 * ContentScreensKt.ItemList for any other mode. Both receive the stored tag, callback and item
 * state, together with the Composer passed to invoke. The caller's changed argument is only
 * unboxed, which fails if it is null; fixed flags of 7 are sent on in its place.
 */
package app.player.ui;

import androidx.compose.runtime.Composer;
import app.store.ComposerHelpers;

import app.content.ui.ContentScreensKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.pack.PackItem;

import sorting.SortRenderer;

public final class PairHandler  implements Function2 {
  public final int mode;
  public final int tag;
  public final Function1 callback;
  public final PackItem state;

  public PairHandler(int tag, Function1 callback, PackItem itemListState, int flags, int mode) {
    this.mode = mode;
    this.tag = tag;
    this.callback = callback;
    this.state = itemListState;
  }

  @Override // kotlin.jvm.functions.Function2
  public final Object invoke(Object composerArg, Object changed) {
    int i = this.mode;
    Composer composer = (Composer) composerArg;
    ((Integer) changed).getClass();
    switch (i) {
      case 0:
        // updateChangedFlags(7) is passed no matter what changed value came in, in both branches.
        SortRenderer.SortList(this.tag, this.callback, this.state, composer, ComposerHelpers.updateChangedFlags(7));
        break;
      default:
        ContentScreensKt.ItemList(this.tag, this.callback, this.state, composer, ComposerHelpers.updateChangedFlags(7));
        break;
    }
    return Unit.INSTANCE;
  }
}
