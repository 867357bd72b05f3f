/*
 * Holds the arguments of one of four composable calls and replays that call when invoked with a
 * Composer and a changed value. Each constructor fixes mode and stores its arguments into shared,
 * loosely typed fields. invoke switches on mode and casts each field back to the type that mode's
 * target expects. Mode 0 calls i_2.i, mode 1 ListFactory.render, mode 2 HorizontalDivider.render
 * and mode 3 SearchUi.searchListItem. The field a constructor writes and the cast its case applies
 * must stay in step, or the call fails with ClassCastException.
 */
package app.ui.compose;

import app.content7.SearchUi;
import app.favorites.SheetState;
import app.dalrevio.DalreVioViewItem;
import app.search3.SearchViewItem;
import app.store.ComposeHelpers;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ui.divider.HorizontalDivider;
import ui.item.ItemState;
import ui.list.ListFactory;
import androidx.compose.ui.Modifier;

/** Recomposition callback that re-invokes one of four composables, chosen by mode, with its captured arguments. */
public final class ComposeBlock implements Function2 {
  /**
   * The same field holds different things per mode, so its declared type is Object. For example,
   * data is a Function0 in modes 0 and 3, a String in mode 1 and a Function1 in mode 2.
   */
  public final Object data; public final Object disposition; public final Function0 flags1;
  public final Object flags2; public final Object handler; public final Object lifecycle;
  public final Object provider; public final Function0 callback;
  public final int mode;

  @Override
  public final Object invoke(Object composer, Object changed) {
    switch (this.mode) {
      case 0: {
        Modifier modifier = (Modifier) this.disposition;
        Composer c2 = (Composer) composer;
        ((Integer) changed).getClass();
        // The incoming changed bits are not forwarded. Every mode passes updateChangedFlags(1)
        // instead, so the same flags reach the target on each replay.
        int changedValue = ComposeHelpers.updateChangedFlags(1);
        com.bumptech.glide.i_2.i(modifier, flags1, callback, (Function0) data, (Function0) flags2, (Function0) lifecycle, (Function0) handler, (DalreVioViewItem) provider, c2, changedValue);
        return Unit.INSTANCE;
      }
      case 1: {
        Composer c2 = (Composer) composer;
        ((Integer) changed).getClass();
        int changedValue = ComposeHelpers.updateChangedFlags(1);
        ListFactory.render((String) data, (String) flags2, (String) lifecycle, (String) handler, flags1, callback, (Modifier) disposition, (SheetState) provider, c2, changedValue);
        return Unit.INSTANCE;
      }
      case 2: {
        Composer c3 = (Composer) composer;
        ((Integer) changed).getClass();
        int changedValue = ComposeHelpers.updateChangedFlags(1);
        HorizontalDivider.render((ItemState) disposition, flags1, (Function1) data, (Function1) flags2, (Function1) lifecycle, (Function1) handler, (Function1) provider, callback, c3, changedValue);
        return Unit.INSTANCE;
      }
      default: {
        Composer c = (Composer) composer;
        ((Integer) changed).getClass();
        int changedValue = ComposeHelpers.updateChangedFlags(1);
        SearchUi.searchListItem(flags1, (Function1) disposition, callback, (Function2) flags2, (Function2) lifecycle, (Function1) handler, (Function0) data, (SearchViewItem) provider, c, changedValue);
        return Unit.INSTANCE;
      }
    }
  }

  /**
   * The trailing int parameter of each constructor is not stored; only the parameter types decide
   * the mode, here 2.
   */
  public ComposeBlock(ItemState r2, Function0 function0, Function1 function1,
      Function1 function2, Function1 function3, Function1 function4, Function1 function5,
      Function0 function6, int i2) {
    this.mode = 2;
    this.disposition = r2;
    this.flags1 = function0;
    this.data = function1;
    this.flags2 = function2;
    this.lifecycle = function3;
    this.handler = function4;
    this.provider = function5;
    this.callback = function6;
  }

  /**
   * Mode 1 keeps the four strings in data, flags2, lifecycle and handler, in the same order that
   * ListFactory.render receives them.
   */
  public ComposeBlock(String context, String message, String citationInfo,
      String citationUrl, Function0 onSave, Function0 onBack, Modifier modifier, SheetState sheetState, int i2) {
    this.mode = 1;
    this.data = context;
    this.flags2 = message;
    this.lifecycle = citationInfo;
    this.handler = citationUrl;
    this.flags1 = onSave;
    this.callback = onBack;
    this.disposition = modifier;
    this.provider = sheetState;
  }

  public ComposeBlock(Modifier modifier, Function0 function0, Function0 function1,
      Function0 function2, Function0 function3, Function0 function4, Function0 function5, DalreVioViewItem dalreVioViewItem, int i2) {
    this.mode = 0;
    this.disposition = modifier;
    this.flags1 = function0;
    this.callback = function1;
    this.data = function2;
    this.flags2 = function3;
    this.lifecycle = function4;
    this.handler = function5;
    this.provider = dalreVioViewItem;
  }

  public ComposeBlock(Function0 function0, Function1 function1, Function0 function2,
      Function2 function3, Function2 function4, Function1 function5, Function0 function6, SearchViewItem searchViewItem, int i2) {
    this.mode = 3;
    this.flags1 = function0;
    this.disposition = function1;
    this.callback = function2;
    this.flags2 = function3;
    this.lifecycle = function4;
    this.handler = function5;
    this.data = function6;
    this.provider = searchViewItem;
  }
}
