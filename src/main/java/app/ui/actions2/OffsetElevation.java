/*
 * Implements ElevationSpec with values copied once from a CollectionAdapter and, in one form, a
 * DefinitionLambda. Both constructors take top and bottom padding from the panel and keep end
 * padding and border width at 0. They differ in start padding and in how the content padding is
 * built. Each getter returns the same field in both switch arms, and getShape returns
 * ComposeButtonsKt.DisabledAlpha rather than a stored value.
 */
package app.ui.actions2;

import app.fragment.CollectionAdapter;

import layout.LayoutHelper;
import layout.Padding;
import androidx.compose.foundation.layout.PaddingValues;

public final class OffsetElevation implements ElevationSpec {
    public final int kind;
    public final PaddingValues contentPadding;
    public final float startPadding;
    public final float topPadding;
    public final float bottomPadding;
    public final float borderWidth;
    public final float endPadding;

    /**
     * Kind 0. Start padding comes from offset.start, and content padding is a PaddingValues of
     * four zeros. Offset and panel values are read once here, so later changes to those objects
     * are not seen.
     */
    public OffsetElevation(DefinitionLambda offset, CollectionAdapter panel) {
        this.kind = 0;
        this.startPadding = offset.start;
        this.contentPadding = new PaddingValues(0.0f, 0.0f, 0.0f, 0.0f);
        this.endPadding = 0;
        this.bottomPadding = panel.bottom;
        // Copies the endPadding just assigned, so border width is 0 too.
        this.borderWidth = this.endPadding;
        this.topPadding = panel.top;
    }

    public OffsetElevation(CollectionAdapter panel) {
        this.kind = 1;
        this.startPadding = 0;
        // Kind 1. Start padding is 0 and is also passed as the first argument of
        // LayoutHelper.paddingValues, along with 0 and 2, to build the content padding.
        this.contentPadding = LayoutHelper.paddingValues(this.startPadding, 0.0F, 2);
        this.endPadding = this.startPadding;
        this.bottomPadding = panel.bottom;
        this.borderWidth = this.endPadding;
        this.topPadding = panel.top;
    }

    @Override
    public final CollectionItem getShape() {
        switch (this.kind) {
            case 0:
                // The shape is the same shared DisabledAlpha object whichever constructor ran.
                return ComposeButtonsKt.DisabledAlpha;
            default:
                return ComposeButtonsKt.DisabledAlpha;
        }
    }

    @Override
    public final float getStartPadding() {
        switch (this.kind) {
            case 0:
                return this.startPadding;
            default:
                return this.startPadding;
        }
    }

    @Override
    public final float getEndPadding() {
        switch (this.kind) {
            case 0:
                return this.endPadding;
            default:
                return this.endPadding;
        }
    }

    @Override
    public final Padding getContentPadding() {
        switch (this.kind) {
            case 0:
                return this.contentPadding;
            default:
                return this.contentPadding;
        }
    }

    @Override
    public final float getBorderWidth() {
        switch (this.kind) {
            case 0:
                return this.borderWidth;
            default:
                return this.borderWidth;
        }
    }

    @Override
    public final float getBottomPadding() {
        switch (this.kind) {
            case 0:
                return this.bottomPadding;
            default:
                return this.bottomPadding;
        }
    }

    @Override
    public final float getTopPadding() {
        switch (this.kind) {
            case 0:
                return this.topPadding;
            default:
                return this.topPadding;
        }
    }
}
