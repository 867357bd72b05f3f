/*
 * Single-method interface: get returns an Object on each call.
 */
package app.values;

public interface ValueProvider {
    Object get();
}
