package app.events;

/** The event priorities. */
public enum EventPriority {
  /**
   * Declared order gives ordinal and compareTo, with DEFAULT ranked below VERY_LOW and HIGHEST.
   */
  DEFAULT,
  VERY_LOW,
  HIGHEST;

  private EventPriority() {}
}
