/*
 * Declares an empty interface with no methods or constants for implementers.
 */
package ui.controls2;

public interface SelectionListener {
}
