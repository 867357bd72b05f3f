/*
 * Implements ElevationSpec as a fixed set of values. The constructor stores the given shape and
 * content padding, sets end padding to 8 and each other float to 0, and the getters return those
 * fields. Both switch arms in the constructor and in each getter assign or return the same field,
 * so the result does not depend on kind.
 */
package app.ui.actions2;

import layout.Padding;

public final class DefaultElevation implements ElevationSpec {
    /**
     * Stored by the constructor and read by each getter's switch. Since either arm gives the same
     * value, any int is accepted.
     */
    public final int kind;
    public final CollectionItem shape;
    public final Padding contentPadding;
    /**
     * Set to 8 in both arms and the only nonzero float. Start, top, bottom and border width are
     * all 0.
     */
    public final float endPadding;
    public final float bottomPadding;
    public final float borderWidth;
    public final float topPadding;
    public final float startPadding;

    /**
     * Shape and padding references are stored as given, so a null passes straight through to
     * getShape and getContentPadding.
     */
    public DefaultElevation(CollectionItem shape, Padding contentPadding, int kind) {
        this.kind = kind;
        switch (kind) {
            case 0:
                this.startPadding = 0;
                this.shape = shape;
                this.contentPadding = contentPadding;
                this.endPadding = 8;
                this.bottomPadding = 0;
                this.borderWidth = 0;
                this.topPadding = 0;
                break;
            default:
                this.startPadding = 0;
                this.shape = shape;
                this.contentPadding = contentPadding;
                this.endPadding = 8;
                this.bottomPadding = 0;
                this.borderWidth = 0;
                this.topPadding = 0;
                break;
        }
    }

    @Override
    public final CollectionItem getShape() {
        switch (this.kind) {
            case 0:
                return this.shape;
            default:
                return this.shape;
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
