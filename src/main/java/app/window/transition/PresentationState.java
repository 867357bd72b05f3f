/*
 * Two presentation states: dismissed, and presenting.
 */
package app.window.transition;

public enum PresentationState {

  Dismissed,

  Presenting,
}
