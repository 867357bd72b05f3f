/*
 * Holds one static AnalyticsListener, built once from five calls to t0_2.d().
 */
package app.settings.defaults;

import analytics.AnalyticsListener;

import kotlin.collections.t0_2;

public abstract class Defaults {
   public static final AnalyticsListener defaultValue;

   static {
      defaultValue = new AnalyticsListener(t0_2.d(), t0_2.d(), t0_2.d(), t0_2.d(), t0_2.d());
   }
}
