/*
 * Holds the list of menu components as given, and EMPTY is built from k0_2.a. toString prints the
 * components joined by a newline and a tab.
 */
package app.textselection.model;

import java.util.List;

import kotlin.collections.k0_2;

import app.logging.Logger2;

public final class TextContextMenuData {
    public static final TextContextMenuData EMPTY = new TextContextMenuData(k0_2.a);
    public final List components;

    public TextContextMenuData(List list) {
        this.components = list;
    }

    @Override
    public final String toString() {
        return new StringBuilder("TextContextMenuData(components=").append(Logger2.joinToString(this.components, "\n\t", null, 56)).append(')').toString();
    }
}
