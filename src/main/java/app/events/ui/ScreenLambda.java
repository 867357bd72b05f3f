/*
 * Function2 that forwards to one of four composables, chosen by the constructor that built it.
 * Every constructor stores its eight values in the same eight shared fields under different roles
 * and records a branch number. invoke casts the fields back to the types that branch's constructor
 * took and passes them to the target in that constructor's parameter order, followed by the
 * composer and a flag value. The second invoke argument is never read, because the flags come from
 * the stored changed value with its lowest bit set. Each call returns Unit.
 */
package app.events.ui;

import app.android.context.ContentType;
import app.content7.SearchUi;
import app.defaults.MyLibraryComposables;
import app.dalrozo.DalroZoViewItem;
import app.mylibrary.MyLibrarySavedSessionViewItem;
import app.store.ComposeHelpers;
import app.store.UiComposer;
import app.timesettings.PushEmailSettingsViewItem;
import app.ui.Modifier2;
import app.ui5.AppUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenLambda implements Function2 {
  /** Selects which composable {@link #invoke} forwards to. */
  public final int branch;

  /**
   * This shared slot's type depends on branch: it holds a Modifier2 for branches 0 to 2 and a
   * String for branch 3.
   */
  public final Object state;

  /**
   * Holds a Function1 in branches 0 and 2, a Function0 in branch 1 and an app.input.Modifier2 in
   * branch 3; invoke casts it according to branch.
   */
  public final Object content;
  public final Function1 onValueChange;
  public final Function0 onDismiss;
  public final Function0 onCancel;
  /**
   * label and subtitle hold Function2 values in branch 0, Function0 values in branch 1, a
   * Function2 and a Function0 in branch 2, and Strings in branch 3.
   */
  public final Object label;
  public final Object subtitle;
  /**
   * Holds the view item for branches 0 to 2 and a Function0 for branch 3.
   */
  public final Object action;
  /**
   * These are the caller's change flags; invoke passes changed | 1 through
   * ComposeHelpers.updateFlags, so 4 becomes 5 and 5 stays 5.
   */
  public final int changed;

  public ScreenLambda(
      Function0 onDismiss,
      Function1 onValueChange,
      Function0 onCancel,
      String state,
      app.input.Modifier2 content,
      String label,
      String subtitle,
      Function0 action,
      int changed) {
    // Branch 3 is served by the default case of invoke, so any branch value other than 0, 1 or 2
    // would reach SearchHeader.
    this.branch = 3;
    this.onDismiss = onDismiss;
    this.onValueChange = onValueChange;
    this.onCancel = onCancel;
    this.state = state;
    this.content = content;
    this.label = label;
    this.subtitle = subtitle;
    this.action = action;
    this.changed = changed;
  }

  public ScreenLambda(
      Modifier2 en,
      Function0 onDismiss,
      Function1 onMin,
      Function1 onMax,
      Function0 current,
      Function2 min,
      Function2 max,
      PushEmailSettingsViewItem maxInt,
      int changed) {
    this.branch = 0;
    // The Modifier2 goes to state and onMax goes to content; case 0 reads them back in this
    // parameter order for ViewItemCard.
    this.state = en;
    this.onDismiss = onDismiss;
    this.onValueChange = onMin;
    this.content = onMax;
    this.onCancel = current;
    this.label = min;
    this.subtitle = max;
    this.action = maxInt;
    this.changed = changed;
  }

  public ScreenLambda(
      Modifier2 signUpPrice,
      Function0 onTierSelected,
      Function0 onSignUp,
      Function0 onScroll,
      Function2 privacyPolicy,
      Function1 termsOfUse,
      Function1 currencyCode,
      DalroZoViewItem viewModel,
      int changed) {
    this.branch = 2;
    // Here the fourth parameter goes to subtitle and the sixth to onValueChange. Case 2 restores
    // the constructor order by passing subtitle fourth and onValueChange sixth.
    this.state = signUpPrice;
    this.onDismiss = onTierSelected;
    this.onCancel = onSignUp;
    this.subtitle = onScroll;
    this.label = privacyPolicy;
    this.onValueChange = termsOfUse;
    this.content = currencyCode;
    this.action = viewModel;
    this.changed = changed;
  }

  public ScreenLambda(
      Modifier2 en,
      Function0 onDismiss,
      Function0 onCancel,
      Function0 emitter,
      Function0 cancelEvents,
      Function0 resetEvents,
      MyLibrarySavedSessionViewItem onFailure,
      Function1 emittedViewModel,
      int changed) {
    this.branch = 1;
    // emittedViewModel, the eighth parameter, is kept in onValueChange and is passed last before
    // the composer in case 1.
    this.state = en;
    this.onDismiss = onDismiss;
    this.onCancel = onCancel;
    this.content = emitter;
    this.label = cancelEvents;
    this.subtitle = resetEvents;
    this.action = onFailure;
    this.onValueChange = emittedViewModel;
    this.changed = changed;
  }

  @Override
  public final Object invoke(Object p1, Object p2) {
    switch (branch) {
      case 0:
        {
          Modifier2 en = (Modifier2) state;
          Function1 p0 = (Function1) content;
          // Locals here shadow the onDismiss field, so the field is read as this.onDismiss; the
          // local holds label, the first Function2.
          Function2 onDismiss = (Function2) label;
          Function2 sub = (Function2) subtitle;
          PushEmailSettingsViewItem t$ = (PushEmailSettingsViewItem) action;
          UiComposer $composer = (UiComposer) p1;
          int $changed1 = ComposeHelpers.updateFlags(changed | 1);
          AppUtils.ViewItemCard(
              en, this.onDismiss, onValueChange, p0, onCancel, onDismiss, sub, t$, $composer, $changed1);
          return Unit.INSTANCE;
        }
      case 1:
        {
          Modifier2 en = (Modifier2) state;
          Function0 onDismiss = (Function0) content;
          Function0 cancelEvents = (Function0) label;
          Function0 resetEvents = (Function0) subtitle;
          MyLibrarySavedSessionViewItem onFailure = (MyLibrarySavedSessionViewItem) action;
          UiComposer $composer = (UiComposer) p1;
          int $changed1 = ComposeHelpers.updateFlags(changed | 1);
          MyLibraryComposables.ViewItemScaffold(
              en,
              this.onDismiss,
              onCancel,
              onDismiss,
              cancelEvents,
              resetEvents,
              onFailure,
              onValueChange,
              $composer,
              $changed1);
          return Unit.INSTANCE;
        }
      case 2:
        {
          Modifier2 en = (Modifier2) state;
          Function0 onDismiss = (Function0) subtitle;
          Function2 onCancel = (Function2) label;
          Function1 onValueChanged = (Function1) content;
          DalroZoViewItem onFailure = (DalroZoViewItem) action;
          UiComposer $composer = (UiComposer) p1;
          int $changed1 = ComposeHelpers.updateFlags(changed | 1);
          ContentType.Content(
              en,
              this.onDismiss,
              this.onCancel,
              onDismiss,
              onCancel,
              onValueChange,
              onValueChanged,
              onFailure,
              $composer,
              $changed1);
          return Unit.INSTANCE;
        }
      default:
        {
          String showSettings = (String) state;
          app.input.Modifier2 onDismiss = (app.input.Modifier2) content;
          String ll = (String) label;
          String onFailure = (String) subtitle;
          Function0 emitter = (Function0) action;
          UiComposer $composer = (UiComposer) p1;
          int $changed1 = ComposeHelpers.updateFlags(changed | 1);
          SearchUi.SearchHeader(
              this.onDismiss,
              onValueChange,
              onCancel,
              showSettings,
              onDismiss,
              ll,
              onFailure,
              emitter,
              $composer,
              $changed1);
          return Unit.INSTANCE;
        }
    }
  }
}
