/*
 * Lists three logging levels, in the order NONE, INFO, DEBUG.
 */
package app.analytics9;

public enum LogLevel {
  NONE,
  INFO,
  DEBUG;

  LogLevel() {}

}
