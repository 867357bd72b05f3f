/*
 * Snapshot of one pointer's change between two samples: its id, current and previous uptime,
 * position and pressed state, pressure, and a consumed flag. Every field is fixed at construction
 * except consumed. toString lists all fields, and sends the id and both positions, which are
 * stored as longs, through helper formatters.
 */
package pointer;

import formatting.StringFormatter;

import input.GetIntroPackUseCase;

public final class PointerInputChange {
  public final long pointerId;
  public final long uptimeMillis;
  public final long position;
  public final boolean pressed;
  public final float pressure;
  public final long previousUptimeMillis;
  public final long previousPosition;
  public final boolean previousPressed;
  /**
   * Starts false and is the only field that can change after construction.
   */
  public boolean consumed;
  public PointerInputChange(long pointerId, long uptimeMillis, long position, boolean pressed, float pressure, long previousUptimeMillis, long previousPosition, boolean previousPressed) {
    this.pointerId = pointerId;
    this.uptimeMillis = uptimeMillis;
    this.position = position;
    this.pressed = pressed;
    this.pressure = pressure;
    this.previousUptimeMillis = previousUptimeMillis;
    this.previousPosition = previousPosition;
    this.previousPressed = previousPressed;
  }

  @Override
  public final String toString() {
    StringBuilder sb = new StringBuilder("IndirectPointerInputChange(id=");
    // The id is formatted by GetIntroPackUseCase.format instead of being appended as a raw long.
    sb.append((Object) GetIntroPackUseCase.format(this.pointerId));
    sb.append(", uptimeMillis=");
    sb.append(this.uptimeMillis);
    sb.append(", position=");
    // Positions are longs turned into text by OffsetFormat.format; the previous position below
    // goes through the same formatter.
    sb.append((Object) geometry.OffsetFormat.format(this.position));
    sb.append(", pressed=");
    sb.append(this.pressed);
    sb.append(", pressure=");
    sb.append(this.pressure);
    sb.append(", previousUptimeMillis=");
    sb.append(this.previousUptimeMillis);
    sb.append(", previousPosition=");
    sb.append((Object) geometry.OffsetFormat.format(this.previousPosition));
    sb.append(", previousPressed=");
    sb.append(this.previousPressed);
    sb.append(", isConsumed=");
    // The helper appends the consumed flag and the closing parenthesis, then returns the finished
    // string.
    return StringFormatter.appendBooleanChar(sb, this.consumed, ')');
  }
}
