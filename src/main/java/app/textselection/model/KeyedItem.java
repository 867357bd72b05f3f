/*
 * Base class that stores one key object, given by each subclass constructor.
 */
package app.textselection.model;

public abstract class KeyedItem {
    public final Object key;

    public KeyedItem(Object obj) {
        this.key = obj;
    }
}
