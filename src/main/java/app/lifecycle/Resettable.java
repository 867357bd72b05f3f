/*
 * Declares one operation, reset, taking no arguments and returning nothing.
 */
package app.lifecycle;

public interface Resettable {
    void reset();
}
