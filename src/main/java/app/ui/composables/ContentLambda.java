/*
 * Holds a size, a color, a modifier and flags, and when the Compose runtime invokes it, passes
 * them to NavigationHelpers.typingIndicator along with flags from updateChangedFlags(1) in place
 * of the incoming Integer.
 */
package app.ui.composables;

import app.store.ComposeHelpers;
import androidx.compose.runtime.Composer;

import app.ui7.NavigationHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

public final class ContentLambda implements Function2 {
  public final Modifier modifier;
  public final float size;
  public final int flags;
  public final long color;

  /**
   * The last int argument is not stored.
   */
  public ContentLambda(float size, long color, Modifier modifier, int flags, int i) {
    this.modifier = modifier;
    this.size = size;
    this.flags = flags;
    this.color = color;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    Composer composer = (Composer) obj;
    ((Integer) obj2).intValue();
    int i = ComposeHelpers.updateChangedFlags(1);
    NavigationHelpers.typingIndicator(size, this.flags, i, color, composer, modifier);
    return Unit.INSTANCE;
  }
}
