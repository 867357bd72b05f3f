/*
 * Empty abstract class declaring no fields or methods.
 */
package player.state2;

public abstract class PracticeNavigationEvent {
}
