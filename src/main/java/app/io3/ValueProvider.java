/*
 * Single-method source of an object value, returned through get.
 */
package app.io3;

public interface ValueProvider {
   Object get();
}
