/*
 * Holds two static list items, each built around its own CardShape made with 10, so they share no
 * shape instance.
 */
package runtime.state;

import app.store.ListItem;
import app.ui.card.CardShape;

public abstract class Defaults {
    public static final ListItem FirstCache;
    public static final ListItem SecondCache;

    static {
        CardShape firstShape = new CardShape(10);
        ListItem firstItem = new ListItem(firstShape);
        FirstCache = firstItem;
        CardShape secondShape = new CardShape(10);
        ListItem secondItem = new ListItem(secondShape);
        SecondCache = secondItem;
    }

}
