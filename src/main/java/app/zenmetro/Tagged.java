/*
 * Declares an empty marker interface with no methods.
 */
package app.zenmetro;

public interface Tagged {
}
