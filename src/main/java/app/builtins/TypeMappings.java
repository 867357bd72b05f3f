/*
 * Holds the item-to-array-type map and the array-to-element-type map; the type-to-array map
 * argument is not stored.
 */
package app.builtins;

import java.util.EnumMap;
import java.util.HashMap;

public final class TypeMappings {
    public final EnumMap enumMap;
    public final HashMap reverseMap;

    public TypeMappings(EnumMap enumMap, HashMap typeToArray, HashMap reverseMap) {
        this.enumMap = enumMap;
        this.reverseMap = reverseMap;
    }
}
