/*
 * Wraps a LinkedHashMap and forwards equality, hashing and the string form to it. Two wrappers
 * therefore match whenever their maps hold equal entries.
 */
package app.modifiers;

import java.util.LinkedHashMap;

public final class AttributeMap {
    public final LinkedHashMap map;

    public AttributeMap(LinkedHashMap map) {
        this.map = map;
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof AttributeMap)) {
            return false;
        }
        LinkedHashMap map = this.map;
        LinkedHashMap otherMap = ((AttributeMap) other).map;
        // Map equality compares the entries and ignores insertion order, so the same pairs added
        // in a different order still compare equal.
        if (!map.equals(otherMap)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.map.hashCode();
    }

    @Override
    public final String toString() {
        return this.map.toString();
    }
}
