/*
 * Declares a single callback that receives an event's origin, name, parameter Bundle and
 * timestamp.
 */
package app.measurement.internal;

import android.os.Bundle;

public interface EventListener {
  void onEvent(String origin, String name, Bundle params, long timestamp);
}
