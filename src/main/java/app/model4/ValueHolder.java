/*
 * Contract for any type that exposes a single string through getValue.
 */
package app.model4;

public interface ValueHolder {
    String getValue();
}
