/*
 * Restartable lambda that passes a captured modifier, text, label, width and height either to
 * ComposeFunctions.labeledText (kind 0) or to f_2.q (any other kind). Each target gets its own
 * fixed change mask normalized through ComposeHelpers.updateChangedFlags, and the second invoke
 * argument is not read.
 */
package composables;

import com.bumptech.glide.f_2;

import components.ComposeFunctions;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.store.ComposeHelpers;
import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

public final class ContentLambda implements Function2 {

  public final int kind;
  public final Modifier modifier;
  public final String text;
  public final String label;
  public final int width;
  public final int height;

  /**
   * The caller supplies kind, and only 0 selects labeledText.
   */
  public ContentLambda(Modifier modifier, String text, String label, int width, int height, int flags, int kind) {
    this.kind = kind;
    this.modifier = modifier;
    this.text = text;
    this.label = label;
    this.width = width;
    this.height = height;
  }

  @Override
  public final Object invoke(Object o1, Object o2) {
    switch(this.kind)
    {
      case 0: {
        Composer composer = (Composer)o1;
        int changed = ComposeHelpers.updateChangedFlags(1575937);
        ComposeFunctions.labeledText(modifier, text, label, width, height, composer, changed);
        return Unit.INSTANCE;
      }
      default: {
        Composer composer = (Composer)o1;
        int changed = ComposeHelpers.updateChangedFlags(24577);
        f_2.q(modifier, text, label, width, height, composer, changed);
        return Unit.INSTANCE;
      }
    }
  }
}
