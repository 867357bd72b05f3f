/*
 * Holds one shared SortRenderer instance, created once when the class initialises.
 */
package app.resources3;

public abstract class ResourceDefaults {
    public static final SortRenderer EMPTY_HOLDER = new SortRenderer(128, 0);
}
