/*
 * Measures the time since a SystemClock.elapsedRealtimeNanos reading, in fractional milliseconds;
 * e.g. 2,500,000 ns elapsed gives 2.5.
 */
package app.io3;

import android.os.SystemClock;

public abstract class Clock {
   public static final int UNSET;
   public static final double NANOS_TO_MILLIS;

   static {
      UNSET = 0;
      NANOS_TO_MILLIS = 1.0D / Math.pow(10.0D, 6.0D);
   }

   public static double elapsedMillis(long startNanos) {
      return (double)(SystemClock.elapsedRealtimeNanos() - startNanos) * NANOS_TO_MILLIS;
   }
}
