/*
 * Restartable lambda that calls e_2.a again with the title, subtitle, enabled flag, tag and two
 * click handlers captured at construction, taking the Composer from the first argument.
 */
package composables;

import com.bumptech.glide.e_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.store.ComposeHelpers;
import androidx.compose.runtime.Composer;

public final class ScreenLambda implements Function2 {
  public final int kind;
  public final String title;
  public final String subtitle;
  public final boolean enabled;
  public final String tag;
  public final Function0 onClick;
  public final Function0 onLongClick;
  public final int flags;

  /**
   * kind is stored as given, and invoke makes the same e_2.a call for 0 and for every other value.
   */
  public ScreenLambda(String title, String subtitle, boolean enabled, String tag, Function0 onClick, Function0 onLongClick, int flags, int kind) {
    this.kind = kind;
    this.title = title;
    this.subtitle = subtitle;
    this.enabled = enabled;
    this.tag = tag;
    this.onClick = onClick;
    this.onLongClick = onLongClick;
    this.flags = flags;
  }

  @Override
  public final Object invoke(Object o1, Object o2) {
    switch(this.kind)
    {
      case 0: {
        Composer composer = (Composer)o1;
        // The mask is the captured flags with bit 0 set, normalized through updateChangedFlags;
        // for example, flags of 4 become 5, and the second invoke argument is ignored.
        int changed = ComposeHelpers.updateChangedFlags(flags | 1);
        e_2.a(title, this.subtitle, enabled, tag, onClick, onLongClick, composer, changed);
        return Unit.INSTANCE;
      }
      default: {
        Composer composer = (Composer)o1;
        int changed = ComposeHelpers.updateChangedFlags(flags | 1);
        e_2.a(title, this.subtitle, enabled, tag, onClick, onLongClick, composer, changed);
        return Unit.INSTANCE;
      }
    }
  }
}
