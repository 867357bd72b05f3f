/*
 * Immutable wrapper around one int with value equality, hashing on that int, and a toString that
 * includes it.
 */
package pointer;

import text.StringFormat;

public final class MotionAxis {
  public final int value;

  public MotionAxis(int value) {
    this.value = value;
  }

  /**
   * There is no identity shortcut, but the result is the same, since an instance's value always
   * equals itself.
   */
  @Override
  public final boolean equals(Object other) {
    if (!(other instanceof MotionAxis)) {
      return false;
    }
    return this.value == ((MotionAxis) other).value;
  }

  @Override
  public final int hashCode() {
    return Integer.hashCode(this.value);
  }

  @Override
  public final String toString() {
    return StringFormat.concat("IndirectPointerEventPrimaryDirectionalMotionAxis(value=", this.value, ')');
  }
}
