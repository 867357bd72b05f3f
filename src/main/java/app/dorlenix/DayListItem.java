/*
 * Empty abstract base type with no state or behaviour of its own.
 */
package app.dorlenix;

public abstract class DayListItem {
}
