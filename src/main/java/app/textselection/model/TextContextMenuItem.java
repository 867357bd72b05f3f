/*
 * Menu entry with a key, a label, an int leading icon and a Function1 action. toString prints the
 * key, the quoted label and the icon, but leaves out the action.
 */
package app.textselection.model;

import kotlin.jvm.functions.Function1;


public final class TextContextMenuItem extends KeyedItem {
    public final String label;
    public final int leadingIcon;
    public final Function1 action;

    public TextContextMenuItem(Object obj, String str, int i, Function1 function1) {
        super(obj);
        this.label = str;
        this.leadingIcon = i;
        this.action = function1;
    }

    @Override
    public final String toString() {
        return new StringBuilder("TextContextMenuItem(key=").append(key).append(", label=\"").append(this.label).append("\", leadingIcon=").append(this.leadingIcon).append(')').toString();
    }
}
