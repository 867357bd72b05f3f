/*
 * Re-invokes one of five composables with the same onClick callback and modifier. The mode field
 * chooses the target: 0 calls libraryAction, 1 and 2 call helpers in other classes, 3 calls
 * actionButton, and any other value calls actionIcon. In every branch the incoming Integer is read
 * but replaced by updateChangedFlags(1).
 */
package app.ui.composables;

import app.mylibrary.ui.MyLibraryViewKt;
import app.store.ComposeHelpers;
import androidx.compose.runtime.Composer;

import app.ui5.AppUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

public final class DispatchLambda implements Function2 {
  public final int mode;
  public final Function0 onClick;
  public final Modifier modifier;

  /**
   * The fourth argument becomes mode and the third is ignored.
   */
  public DispatchLambda(Function0 f, Modifier modifier2, int i, int i1) {
    this.mode = i1;
    this.onClick = f;
    this.modifier = modifier2;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    int mode = this.mode;
    Composer composer = (Composer) obj;
    ((Integer) obj2).intValue();
    switch (mode) {
      case 0:
        MyLibraryViewKt.libraryAction(ComposeHelpers.updateChangedFlags(1), composer, onClick, modifier);
        return Unit.INSTANCE;
      case 1:
        com.bumptech.glide.f_2.h(ComposeHelpers.updateChangedFlags(1), composer, onClick, modifier);
        return Unit.INSTANCE;
      case 2:
        com.bumptech.glide.i_2.p(ComposeHelpers.updateChangedFlags(1), composer, onClick, modifier);
        return Unit.INSTANCE;
      case 3:
        AppUtils.actionButton(ComposeHelpers.updateChangedFlags(1), composer, onClick, modifier);
        return Unit.INSTANCE;
      default:
        AppUtils.actionIcon(ComposeHelpers.updateChangedFlags(1), composer, onClick, modifier);
        return Unit.INSTANCE;
    }
  }

  /**
   * Always selects mode 4, which reaches the actionIcon default branch; the int argument is
   * unused.
   */
  public DispatchLambda(Modifier m, Function0 f, int i) {
    this.mode = 4;
    this.modifier = m;
    this.onClick = f;
  }
}
