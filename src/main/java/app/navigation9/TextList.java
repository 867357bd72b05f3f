/*
 * Holds a mutable title and an item list that starts empty; the list reference itself is never
 * replaced.
 */
package app.navigation9;

import java.util.ArrayList;

public final class TextList {
    public String title;
    public final ArrayList items = new ArrayList();
}
