/*
 * Holds one AuthorDomainMapper, built with 1 when the class loads, as DEFAULT.
 */
package app.ui.layout2;

public final class Presets {
    public static final AuthorDomainMapper DEFAULT;

    static {
        DEFAULT = new AuthorDomainMapper(1);
    }
}
