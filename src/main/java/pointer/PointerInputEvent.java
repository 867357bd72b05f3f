/*
 * Pointer event that carries the list of per-pointer changes, an action code and the MotionEvent
 * it came from.
 */
package pointer;

import android.view.MotionEvent;

import java.util.ArrayList;

public final class PointerInputEvent  implements DomainMapper {
  public final ArrayList changes;
  public final int action;
  public final MotionEvent event;
  public PointerInputEvent(ArrayList changes, int action, MotionEvent event) {
    this.changes = changes;
    this.action = action;
    this.event = event;
    // The fields are assigned before this check, but the throw means no instance with an empty
    // list leaves the constructor.
    if (changes.isEmpty()) {
      throw new IllegalArgumentException("changes cannot be empty");
    }
  }
}
