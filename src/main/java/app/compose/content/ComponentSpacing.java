/*
 * Holds a fixed set of sizing values for a UI element and serves them through the ElevationSpec
 * getters. The int constructor picks all eight fields from a kind number, and the two-float
 * constructor builds kind 8 from a size and height the caller gives. Every getter switches on
 * kind, yet each returns one field for nearly all kinds. Only getEndPadding and getBottomPadding
 * swap height and minWidth, and only for kind 11. All fields are final, so an instance's values
 * never change after construction.
 */
package app.compose.content;

import app.ui.actions2.Defaults;
import app.ui.actions2.ElevationSpec;
import androidx.compose.ui.graphics.Shape;

import app.converter.InstantConverter;

import app.layout.LayoutHelper;
import app.layout.Padding;
import androidx.compose.foundation.layout.PaddingValues;

import app.dispatch7.SwitchableProvider;

public final class ComponentSpacing implements ElevationSpec {
    /**
     * Drives both the constructor branch and the getter branches. Kinds with no case of their own
     * in the int constructor, including 0 and 8, take the default values.
     */
    public final int kind;
    /**
     * Returned by getStartPadding for every kind.
     */
    public final float size;
    /**
     * Returned by getShape. Every constructor branch sets it to Defaults.secondaryDefaults.
     */
    public final SwitchableProvider shape;
    /**
     * Returned by getContentPadding.
     */
    public final PaddingValues padding;
    /**
     * Returned by getTopPadding. It is 8 for kinds 4, 5, 6, 7, 9 and 13, and 0 for all others.
     */
    public final float gap;
    /**
     * Returned by getEndPadding. For kind 11, getBottomPadding returns it instead.
     */
    public final float height;
    /**
     * Returned by getBottomPadding. For kind 11, getEndPadding returns it instead. Many branches
     * copy it from gap, size or height, which makes it 0 there.
     */
    public final float minWidth;
    /**
     * Returned by getBorderWidth for every kind. Many branches copy it from height.
     */
    public final float maxWidth;

    /**
     * Because the fields are final, each branch must assign all seven values after kind. Branches
     * that copy one field from another, such as minWidth from gap, assign the source first. For
     * example, kind 14 gives size 16, height 44, minWidth 0 and maxWidth 44.
     */
    public ComponentSpacing(int i) {
        this.kind = i;
        switch (i) {
            case 14:
                this.size = 16;
                this.shape = Defaults.secondaryDefaults;
                this.padding = new PaddingValues(0, 0, 0, 0);
                this.gap = 0;
                this.height = 44;
                this.minWidth = this.gap;
                this.maxWidth = this.height;
                break;
            case 3:
                this.size = 14;
                this.shape = Defaults.secondaryDefaults;
                this.padding = new PaddingValues(0, 0, 0, 0);
                this.gap = 0;
                this.height = 24;
                this.minWidth = this.gap;
                this.maxWidth = this.height;
                break;
            // Kind 11 stores 52 in minWidth and 0 in height. The swapped getters then make
            // getEndPadding return 52 and getBottomPadding return 0. As a result, every getter
            // gives the same values as for kind 10.
            case 11:
                this.size = 24;
                this.shape = Defaults.secondaryDefaults;
                this.padding = new PaddingValues(0, 0, 0, 0);
                this.gap = 0;
                this.height = 0;
                this.minWidth = 52;
                this.maxWidth = this.minWidth;
                break;
            case 10:
                this.size = 24;
                this.shape = Defaults.secondaryDefaults;
                this.padding = new PaddingValues(0, 0, 0, 0);
                this.gap = 0;
                this.height = 52;
                this.minWidth = this.gap;
                this.maxWidth = this.height;
                break;
            case 12:
                this.size = 24;
                this.shape = Defaults.secondaryDefaults;
                this.padding = new PaddingValues(0, 0, 0, 0);
                this.gap = 0;
                this.height = 46;
                this.minWidth = this.gap;
                this.maxWidth = this.height;
                break;
            // Kinds 6 and 1 use the same padding on all four sides, 16 and 10. Here maxWidth (48)
            // is smaller than minWidth (64), so getBorderWidth returns 48 and getBottomPadding
            // returns 64.
            case 6:
                this.size = 32;
                InstantConverter instantConverter = Defaults.primaryDefaults;
                this.shape = Defaults.secondaryDefaults;
                float f2 = 16;
                this.padding = new PaddingValues(f2, f2, f2, f2);
                this.gap = 8;
                this.height = 60;
                this.minWidth = 64;
                this.maxWidth = 48;
                break;
            case 1:
                this.size = 28;
                this.shape = Defaults.secondaryDefaults;
                float f3 = 10;
                this.padding = new PaddingValues(f3, f3, f3, f3);
                this.gap = 0;
                this.height = 44;
                this.minWidth = this.gap;
                this.maxWidth = this.height;
                break;
            case 5:
                this.size = 32;
                this.shape = Defaults.secondaryDefaults;
                // Kinds 5, 7, 4 and 9 share horizontal-only padding of 20 at the start and end and
                // 0 at the top and bottom.
                this.padding = new PaddingValues(20, 0, 20, 0);
                this.gap = 8;
                this.height = 72;
                this.minWidth = 0;
                this.maxWidth = 40;
                break;
            case 7:
                // Kinds 7, 4 and 9 set size to 0, so getStartPadding returns 0 for them. minWidth
                // copies that 0.
                this.size = 0;
                this.shape = Defaults.secondaryDefaults;
                this.padding = new PaddingValues(20, 0, 20, 0);
                this.gap = 8;
                this.height = 80;
                this.minWidth = this.size;
                this.maxWidth = 40;
                break;
            case 4:
                this.size = 0;
                this.shape = Defaults.secondaryDefaults;
                this.padding = new PaddingValues(20, 0, 20, 0);
                this.gap = 8;
                this.height = 80;
                this.minWidth = this.size;
                this.maxWidth = 52;
                break;
            case 9:
                this.size = 0;
                this.shape = Defaults.secondaryDefaults;
                this.padding = new PaddingValues(20, 0, 20, 0);
                this.gap = 8;
                // Here height also copies size, so getEndPadding and getBottomPadding both return
                // 0, while getBorderWidth returns 52.
                this.height = this.size;
                this.minWidth = this.size;
                this.maxWidth = 52;
                break;
            case 2:
                this.size = 64;
                this.shape = Defaults.secondaryDefaults;
                this.padding = new PaddingValues(0, 0, 0, 0);
                this.gap = 0;
                this.height = this.size;
                this.minWidth = this.gap;
                // maxWidth copies size rather than height. Both are 64, so getBorderWidth returns
                // 64 either way.
                this.maxWidth = this.size;
                break;
            case 13:
                this.size = 24;
                this.shape = Defaults.secondaryDefaults;
                // Padding comes from LayoutHelper.paddingValues instead of a direct PaddingValues.
                // minWidth copies height, so both are 0 and only getBorderWidth returns 46.
                this.padding = LayoutHelper.paddingValues(16, 0, 16, 0, 10);
                this.gap = 8;
                this.height = 0;
                this.minWidth = this.height;
                this.maxWidth = 46;
                break;
            default:
                // Reached by kind 0, kind 8 and any other value without a case. Size, height and
                // maxWidth are 24, and gap and minWidth are 0.
                this.size = 24;
                this.shape = Defaults.secondaryDefaults;
                this.padding = new PaddingValues(0, 0, 0, 0);
                this.gap = 0;
                this.height = this.size;
                this.minWidth = this.gap;
                this.maxWidth = this.size;
                break;
        }
    }

    /**
     * Builds kind 8 from a size and height the caller gives. gap and minWidth are 0, and maxWidth
     * copies height. For (24, 40) the getters return start 24, end 40, border 40, top 0 and bottom
     * 0.
     */
    public ComponentSpacing(float f, float f2) {
        this.kind = 8;
        this.size = f;
        this.shape = Defaults.secondaryDefaults;
        this.padding = new PaddingValues(0, 0, 0, 0);
        this.gap = 0;
        this.height = f2;
        this.minWidth = this.gap;
        this.maxWidth = this.height;
    }

    @Override // app.ui.actions2.ElevationSpec
    public final float getStartPadding() {
        // Every branch returns size, so the result does not depend on kind.
        switch (this.kind) {
            case 0:
                return this.size;
            case 1:
                return this.size;
            case 2:
                return this.size;
            case 3:
                return this.size;
            case 4:
                return this.size;
            case 5:
                return this.size;
            case 6:
                return this.size;
            case 7:
                return this.size;
            case 8:
                return this.size;
            case 9:
                return this.size;
            case 10:
                return this.size;
            case 11:
                return this.size;
            case 12:
                return this.size;
            case 13:
                return this.size;
            default:
                return this.size;
        }
    }

    @Override // app.ui.actions2.ElevationSpec
    public final Shape getShape() {
        // Every branch returns the same shape field, and all constructors set it to
        // Defaults.secondaryDefaults.
        switch (this.kind) {
            case 0:
                return this.shape;
            case 1:
                return this.shape;
            case 2:
                return this.shape;
            case 3:
                return this.shape;
            case 4:
                return this.shape;
            case 5:
                return this.shape;
            case 6:
                return this.shape;
            case 7:
                return this.shape;
            case 8:
                return this.shape;
            case 9:
                return this.shape;
            case 10:
                return this.shape;
            case 11:
                return this.shape;
            case 12:
                return this.shape;
            case 13:
                return this.shape;
            default:
                return this.shape;
        }
    }

    @Override // app.ui.actions2.ElevationSpec
    public final Padding getContentPadding() {
        switch (this.kind) {
            case 0:
                return this.padding;
            case 1:
                return this.padding;
            case 2:
                return this.padding;
            case 3:
                return this.padding;
            case 4:
                return this.padding;
            case 5:
                return this.padding;
            case 6:
                return this.padding;
            case 7:
                return this.padding;
            case 8:
                return this.padding;
            case 9:
                return this.padding;
            case 10:
                return this.padding;
            case 11:
                return this.padding;
            case 12:
                return this.padding;
            case 13:
                return this.padding;
            default:
                return this.padding;
        }
    }

    @Override // app.ui.actions2.ElevationSpec
    public final float getBorderWidth() {
        // Every branch returns maxWidth. For kinds built by copying, it equals height, except
        // kinds 2, 4, 5, 6, 7, 9, 11 and 13.
        switch (this.kind) {
            case 0:
                return this.maxWidth;
            case 1:
                return this.maxWidth;
            case 2:
                return this.maxWidth;
            case 3:
                return this.maxWidth;
            case 4:
                return this.maxWidth;
            case 5:
                return this.maxWidth;
            case 6:
                return this.maxWidth;
            case 7:
                return this.maxWidth;
            case 8:
                return this.maxWidth;
            case 9:
                return this.maxWidth;
            case 10:
                return this.maxWidth;
            case 11:
                return this.maxWidth;
            case 12:
                return this.maxWidth;
            case 13:
                return this.maxWidth;
            default:
                return this.maxWidth;
        }
    }

    @Override // app.ui.actions2.ElevationSpec
    public final float getEndPadding() {
        // Only kind 11 returns minWidth instead of height. With its values, height 0 and minWidth
        // 52, the result is 52.
        switch (this.kind) {
            case 8:
                return this.height;
            case 0:
                return this.height;
            case 1:
                return this.height;
            case 2:
                return this.height;
            case 3:
                return this.height;
            case 4:
                return this.height;
            case 5:
                return this.height;
            case 6:
                return this.height;
            case 7:
                return this.height;
            case 9:
                return this.height;
            case 10:
                return this.height;
            case 11:
                return this.minWidth;
            case 12:
                return this.height;
            case 13:
                return this.height;
            default:
                return this.height;
        }
    }

    @Override // app.ui.actions2.ElevationSpec
    public final float getBottomPadding() {
        // This mirrors getEndPadding. Kind 11 returns height, which is 0, and every other kind
        // returns minWidth.
        switch (this.kind) {
            case 8:
                return this.minWidth;
            case 0:
                return this.minWidth;
            case 1:
                return this.minWidth;
            case 2:
                return this.minWidth;
            case 3:
                return this.minWidth;
            case 4:
                return this.minWidth;
            case 5:
                return this.minWidth;
            case 6:
                return this.minWidth;
            case 7:
                return this.minWidth;
            case 9:
                return this.minWidth;
            case 10:
                return this.minWidth;
            case 11:
                return this.height;
            case 12:
                return this.minWidth;
            case 13:
                return this.minWidth;
            default:
                return this.minWidth;
        }
    }

    @Override // app.ui.actions2.ElevationSpec
    public final float getTopPadding() {
        // Returns gap for every kind: 8 for kinds 4, 5, 6, 7, 9 and 13, and 0 otherwise, including
        // kind 8 from the two-float constructor.
        switch (this.kind) {
            case 8:
                return this.gap;
            case 0:
                return this.gap;
            case 1:
                return this.gap;
            case 2:
                return this.gap;
            case 3:
                return this.gap;
            case 4:
                return this.gap;
            case 5:
                return this.gap;
            case 6:
                return this.gap;
            case 7:
                return this.gap;
            case 9:
                return this.gap;
            case 10:
                return this.gap;
            case 11:
                return this.gap;
            case 12:
                return this.gap;
            case 13:
                return this.gap;
            default:
                return this.gap;
        }
    }
}
