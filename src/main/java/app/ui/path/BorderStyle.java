/*
 * Immutable value grouping a CollectionItem typeface, a SizeModifier shape and a float size, all
 * fixed once by the constructor.
 */
package app.ui.path;

import items.CollectionItem;

import app.ui.layout2.SizeModifier;

public final class BorderStyle {
    public final CollectionItem typeface;
    public final SizeModifier shape;
    public final float size;

    public BorderStyle(CollectionItem typeface, SizeModifier shape, float size) {
        this.typeface = typeface;
        this.shape = shape;
        this.size = size;
    }
}
