/*
 * Replays one of nine composables, each taking text and a modifier, when invoked with a Composer
 * and a changed value. mode picks the target, from i_2.m at 0 to TextBlocks.TextBlock at 7, and
 * any other mode value reaches ArtworkImage.drawImage. The stored data string and disposition
 * modifier go to the target together with flags derived from the stored flags field. The changed
 * argument is only touched through getClass or intValue, which throw on null.
 */
package app.ui.compose;

import app.carousel3.ArtworkImage;
import app.caldelix.CaldeLixScreenKt;
import app.store.ComposeHelpers;
import androidx.compose.runtime.Composer;
import app.ui.compose7.ComposeScreens;
import app.ui.compose9.EagerFactory;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;
import ui.resolve.ResolveHelper;
import ui.text.TextBlocks;

/** Recomposition callback that re-invokes the composable chosen by mode with its text and modifier. */
public final class ComposeSlot implements Function2 {
  public final String data; public final Modifier disposition; public final int flags; public final int mode;

  @Override
  public final Object invoke(Object composer, Object changed) {
    int mode = this.mode;
    Composer c1 = (Composer) composer;
    Integer bits = (Integer) changed;
    switch (mode) {
      case 0:
        bits.getClass();
        // Mode 0 passes flags unchanged as a separate argument beside updateChangedFlags(1). Every
        // other mode folds them into updateChangedFlags(flags | 1), so flags 6 becomes
        // updateChangedFlags(7).
        com.bumptech.glide.i_2.m(ComposeHelpers.updateChangedFlags(1), this.flags, c1, this.data, this.disposition);
        return Unit.INSTANCE;
      case 1:
        bits.intValue();
        ResolveHelper.resolveLabel(ComposeHelpers.updateChangedFlags(this.flags | 1), c1, this.data, this.disposition);
        return Unit.INSTANCE;
      case 2:
        bits.intValue();
        ResolveHelper.resolveStatus(ComposeHelpers.updateChangedFlags(this.flags | 1), c1, this.data, this.disposition);
        return Unit.INSTANCE;
      case 3:
        bits.getClass();
        CaldeLixScreenKt.IntroHeader(ComposeHelpers.updateChangedFlags(this.flags | 1), c1, this.data, this.disposition);
        return Unit.INSTANCE;
      case 4:
        bits.getClass();
        EagerFactory.render(ComposeHelpers.updateChangedFlags(this.flags | 1), c1, this.data, this.disposition);
        return Unit.INSTANCE;
      case 5:
        bits.intValue();
        ComposeScreens.StatusText(ComposeHelpers.updateChangedFlags(this.flags | 1), c1, this.data, this.disposition);
        return Unit.INSTANCE;
      case 6:
        bits.intValue();
        ComposeScreens.LockedContentBadge(ComposeHelpers.updateChangedFlags(this.flags | 1), c1, this.data, this.disposition);
        return Unit.INSTANCE;
      case 7:
        bits.getClass();
        TextBlocks.TextBlock(ComposeHelpers.updateChangedFlags(this.flags | 1), c1, this.data, this.disposition);
        return Unit.INSTANCE;
      default:
        bits.getClass();
        ArtworkImage.drawImage(ComposeHelpers.updateChangedFlags(this.flags | 1), c1, this.data, this.disposition);
        return Unit.INSTANCE;
    }
  }

  /**
   * The first int is ignored and the second becomes flags; mode is always 0 with this constructor.
   */
  public ComposeSlot(String label, Modifier modifier, int n1, int n2) {
    this.mode = 0;
    this.data = label;
    this.disposition = modifier;
    this.flags = n2;
  }

  /**
   * The int order flips here: the first int becomes flags and the second selects mode. A call with
   * (modifier, label, 4, 2) stores flags 4 and calls ResolveHelper.resolveStatus.
   */
  public ComposeSlot(Modifier modifier, String label, int n1, int n2) {
    this.mode = n2;
    this.disposition = modifier;
    this.data = label;
    this.flags = n1;
  }
}
