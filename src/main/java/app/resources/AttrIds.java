package app.resources;

/**
 * Holds one attribute resource id, kept in an array so it can be passed to styled attribute
 * lookups.
 */
public abstract class AttrIds {
    // Attribute resource ids.
    public static final int[] attrIds = {2130969113};
}
