/*
 * Passes a captured title, click handler and modifier to one of three composables by kind: 0 goes
 * to f_2.c, 1 to PurchaseStatus.header, and any other value to
 * CarouselCardKt.CarouselOverflowMenu. Every call gets a mask from
 * ComposeHelpers.updateChangedFlags(1), so the caller's mask is not used.
 */
package composables;

import app.activity2.PurchaseStatus;

import app.carousel2.CarouselCardKt;

import com.bumptech.glide.f_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.store.ComposeHelpers;
import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

public final class TitleLambda implements Function2 {
  public final int kind;
  public final String title;
  public final Function0 onClick;
  public final Modifier modifier;

  /**
   * Fixes kind 1, so instances built here always render PurchaseStatus.header.
   */
  public TitleLambda(String title, Function0 onClick, Modifier modifier, int flags) {
    this.kind = 1;
    this.title = title;
    this.onClick = onClick;
    this.modifier = modifier;
  }

  @Override
  public final Object invoke(Object o1, Object o2) {
    Composer composer = (Composer)o1;
    switch(this.kind)
    {
      case 0:
        f_2.c(ComposeHelpers.updateChangedFlags(1), composer, title, onClick, modifier);
        return Unit.INSTANCE;
      case 1:
        PurchaseStatus.header(ComposeHelpers.updateChangedFlags(1), composer, title, onClick, modifier);
        return Unit.INSTANCE;
      default:
        CarouselCardKt.CarouselOverflowMenu(ComposeHelpers.updateChangedFlags(1), composer, title, onClick, modifier);
        return Unit.INSTANCE;
    }
  }

  /**
   * The caller supplies kind: 0 selects f_2.c, 1 selects the header, and any other value selects
   * the overflow menu.
   */
  public TitleLambda(Modifier modifier, String title, Function0 onClick, int flags, int kind) {
    this.kind = kind;
    this.modifier = modifier;
    this.title = title;
    this.onClick = onClick;
  }
}
