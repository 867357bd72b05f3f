/*
 * Maps a CollectionItem to a CollectionItem, given a float value and a ToggleFlags set.
 */
package app.ui.layout2;

import graphics.CollectionItem;

public interface SizeModifier {
    public CollectionItem applyTo(CollectionItem target, float value, ToggleFlags flags);
}
