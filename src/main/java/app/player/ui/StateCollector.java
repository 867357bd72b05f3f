/*
 * Composable content lambda that captures a Modifier, eleven lifecycle and refresh callbacks and a
 * PackItem, then forwards them all to SortRenderer.SortPanel on each invoke. Constructing an
 * instance stores the arguments, and every invoke redraws the panel with those same values and the
 * Composer it is given. The first flags value is fixed at 1. The constructor's changed value is
 * kept in scope2 and becomes the second flags value after updateChangedFlags.
 */
package app.player.ui;

import androidx.compose.runtime.Composer;
import app.store.ComposerHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

import app.pack.PackItem;

import sorting.SortRenderer;

public final class StateCollector  implements Function2 {
  public final Function0 onClear;
  public final Function0 onCreate;
  public final Function0 onDestroy;
  public final Function0 onPause;
  public final Function1 onRefresh;
  public final Function1 onRefreshFailure;
  public final Function1 onRefreshSuccess;
  public final Function1 onRefreshUpdate;
  public final Function0 onResume;
  public final Function0 onStart;
  public final Function0 onStop;
  /**
   * Holds the constructor's changed argument; it is the source of the second flags value passed to
   * SortPanel.
   */
  public final int scope2;
  public final Modifier scope3;
  public final PackItem reducer;

  public StateCollector(Modifier scope3, Function0 onStart, Function0 onStop, Function0 onPause, Function0 onResume, Function0 onDestroy, Function0 onCreate, Function0 onClear, Function1 onRefreshSuccess, Function1 onRefreshFailure, Function1 onRefreshUpdate, Function1 onRefresh, PackItem reducer, int flags, int changed) {
    this.scope3 = scope3;
    this.onStart = onStart;
    this.onStop = onStop;
    this.onPause = onPause;
    this.onResume = onResume;
    this.onDestroy = onDestroy;
    this.onCreate = onCreate;
    this.onClear = onClear;
    this.onRefreshSuccess = onRefreshSuccess;
    this.onRefreshFailure = onRefreshFailure;
    this.onRefreshUpdate = onRefreshUpdate;
    this.onRefresh = onRefresh;
    this.reducer = reducer;
    this.scope2 = changed;

  }

  @Override // kotlin.jvm.functions.Function2
  public final Object invoke(Object composerArg, Object changed) {
    Composer composer = (Composer) composerArg;
    ((Integer) changed).getClass();
    // Most of the callbacks share the types Function0 or Function1, so swapping two of them in
    // this call or in the constructor would still compile but wire the wrong handler.
    SortRenderer.SortPanel(this.scope3, this.onStart, this.onStop, this.onPause, this.onResume, this.onDestroy, this.onCreate, this.onClear, this.onRefreshSuccess, this.onRefreshFailure, this.onRefreshUpdate, this.onRefresh, this.reducer, composer, ComposerHelpers.updateChangedFlags(1), ComposerHelpers.updateChangedFlags(this.scope2));
    return Unit.INSTANCE;
  }
}
