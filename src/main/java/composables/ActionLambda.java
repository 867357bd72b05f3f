/*
 * Restartable compose body that calls one of three composables again with the arguments captured
 * at construction. Each constructor fixes kind and fills the shared fields. For kinds 0 and 1,
 * first, second and third hold strings. For kind 2 they hold a Modifier, a ResultBase and a
 * ComposableLambda, which invoke casts back according to kind. The Composer comes in as the first
 * argument, and the change mask is the captured flags with bit 0 set, passed through
 * ComposeHelpers.updateChangedFlags.
 */
package composables;

import androidx.compose.runtime.internal.ComposableLambda;

import com.bumptech.glide.f_2;

import components.ComposeFunctions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;



import app.pack.ui.PackCardKt;

import app.store.ComposeHelpers;
import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import ui.wrappers2.ResultBase;

public final class ActionLambda implements Function2 {
  public final int kind;
  public final String title;
  public final String message;
  /**
   * Typed as Object because its meaning depends on kind, like second and third; storing the wrong
   * type for a kind fails with a ClassCastException at the casts in invoke.
   */
  public final Object first;
  public final Object second;
  public final Object third;
  public final boolean enabled;
  public final Function0 onConfirm;
  public final Function0 onDismiss;
  public final int flags;

  public ActionLambda(String title, String message, String first, String second, String third, boolean enabled, Function0 onConfirm, Function0 onDismiss, int flags) {
    this.kind = 0;
    this.title = title;
    this.message = message;
    this.first = first;
    this.second = second;
    this.third = third;
    this.enabled = enabled;
    this.onConfirm = onConfirm;
    this.onDismiss = onDismiss;
    this.flags = flags;
  }

  @Override
  public final Object invoke(Object o1, Object o2) {
    switch(this.kind)
    {
      case 0: {
        Composer composer = (Composer)o1;
        String firstText = (String)this.first;
        String secondText = (String)this.second;
        String thirdText = (String)this.third;
        // Each branch builds its mask from the captured flags, not from the second invoke
        // argument; for example, flags of 6 become 7 before normalization.
        int changed = ComposeHelpers.updateChangedFlags(flags | 1);
        ComposeFunctions.confirmation(changed, composer, title, message, firstText, secondText, thirdText, onConfirm, onDismiss, enabled);
        return Unit.INSTANCE;
      }
      case 1: {
        Composer composer = (Composer)o1;
        String firstText = (String)this.first;
        String secondText = (String)this.second;
        String thirdText = (String)this.third;
        int changed = ComposeHelpers.updateChangedFlags(flags | 1);
        f_2.d(changed, composer, title, message, firstText, secondText, thirdText, onConfirm, onDismiss, enabled);
        return Unit.INSTANCE;
      }
      // Reached for any kind other than 0 or 1; among the constructors shown, only the Modifier
      // constructor sets kind 2.
      default: {
        Composer composer = (Composer)o1;
        Modifier modifier = (Modifier)this.first;
        ResultBase result = (ResultBase)this.second;
        ComposableLambda content = (ComposableLambda)this.third;
        int changed = ComposeHelpers.updateChangedFlags(flags | 1);
        PackCardKt.pinnedItemSection(modifier, result, title, message, onConfirm, onDismiss, enabled, content, composer, changed);
        return Unit.INSTANCE;
      }
    }
  }

  /**
   * Same field layout as the first constructor, with enabled placed before third in the parameter
   * list; kind 1 sends invoke to f_2.d instead of ComposeFunctions.confirmation.
   */
  public ActionLambda(String title, String message, String first, String second, boolean enabled, String third, Function0 onConfirm, Function0 onDismiss, int flags) {
    this.kind = 1;
    this.title = title;
    this.message = message;
    this.first = first;
    this.second = second;
    this.enabled = enabled;
    this.third = third;
    this.onConfirm = onConfirm;
    this.onDismiss = onDismiss;
    this.flags = flags;
  }

  /**
   * Here first, second and third receive the Modifier, the ResultBase and the content lambda that
   * the default branch casts back.
   */
  public ActionLambda(Modifier modifier, ResultBase result, String title, String message, Function0 onConfirm, Function0 onDismiss, boolean enabled, ComposableLambda content, int flags) {
    this.kind = 2;
    this.first = modifier;
    this.second = result;
    this.title = title;
    this.message = message;
    this.onConfirm = onConfirm;
    this.onDismiss = onDismiss;
    this.enabled = enabled;
    this.third = content;
    this.flags = flags;
  }
}
