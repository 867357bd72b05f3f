/*
 * Two transition kinds, fade and slide, carrying no further data.
 */
package app.window.transition;

public enum TransitionType {
  FADE,
  SLIDE,
}
