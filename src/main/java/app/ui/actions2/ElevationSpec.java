/*
 * Read-only description of a control's shape, border width, four side paddings and content
 * padding, implemented by DefaultElevation and OffsetElevation.
 */
package app.ui.actions2;

import layout.Padding;

public interface ElevationSpec {
    CollectionItem getShape();

    float getBorderWidth();

    float getBottomPadding();

    float getEndPadding();

    Padding getContentPadding();

    float getTopPadding();

    float getStartPadding();
}
