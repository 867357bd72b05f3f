/*
 * SEPARATOR is keyed by a fresh Object, so its key is equal only to itself.
 */
package app.textselection.model;

public final class TextContextMenuSeparator extends KeyedItem {
    public static final TextContextMenuSeparator SEPARATOR = new TextContextMenuSeparator(new Object());

    public TextContextMenuSeparator(Object obj) {
        super(obj);
    }
}
