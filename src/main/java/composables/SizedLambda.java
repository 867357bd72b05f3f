/*
 * Restartable lambda that calls f_2.e again with a captured packed size and content callback. It
 * derives the change mask from the captured flags with bit 0 set, not from invoke's second
 * argument.
 */
package composables;

import com.bumptech.glide.f_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.store.ComposeHelpers;
import androidx.compose.runtime.Composer;

public final class SizedLambda implements Function2 {
  public final long size;
  public final Function0 content;
  public final int flags;

  public SizedLambda(long size, Function0 content, int flags) {
    this.size = size;
    this.content = content;
    this.flags = flags;
  }

  @Override
  public final Object invoke(Object o1, Object o2) {
    Composer composer = (Composer)o1;
    int changed = ComposeHelpers.updateChangedFlags(flags | 1);
    f_2.e(size, content, composer, changed);
    return Unit.INSTANCE;
  }
}
