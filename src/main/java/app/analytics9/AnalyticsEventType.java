/*
 * Enumerates four analytics event kinds: identify, group, event and screen.
 */
package app.analytics9;

public enum AnalyticsEventType {
  IDENTIFY,
  GROUP,
  EVENT,
  SCREEN;

  AnalyticsEventType() {}

}
