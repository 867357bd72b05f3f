/*
 * Drawable that hands its painting to a target object chosen by kind. Kind 0 renders a
 * RenderableElement onto the canvas, and any other kind draws the backgrounds of an
 * ActionBarContainer. getOutline reuses the action bar's background outline only for kind 1 and
 * falls back to the default outline otherwise.
 */
package content;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Outline;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.ActionBarContainer;

public final class ContainerDrawable extends Drawable {
    /**
     * Selects the draw and outline branches and fixes the runtime type target must have:
     * RenderableElement for 0, ActionBarContainer otherwise.
     */
    public final int kind;
    public final Object target;

    public ContainerDrawable(int kind, Object target) {
        super();
        this.kind = kind;
        this.target = target;
    }

    private final void updateAlpha(int alpha) {
    }

    private final void updateLevel(int level) {
    }

    private final void updateColorFilter(ColorFilter colorFilter) {
    }

    private final void resetColorFilter(ColorFilter colorFilter) {
    }

    @Override // android.graphics.drawable.Drawable
    public final void draw(Canvas canvas) {
        // Any kind other than 0 takes the action-bar branch, so a target of another type fails
        // with ClassCastException at the cast.
        switch (this.kind) {
            case 0:
                ((RenderableElement) this.target).render(canvas);
                return;
            default:
                ActionBarContainer actionBarContainer = (ActionBarContainer) this.target;
                // A split bar paints only its split background, and the normal and stacked
                // backgrounds are skipped entirely.
                if (actionBarContainer.mIsSplit) {
                    Drawable drawable = actionBarContainer.mSplitBackground;
                    if (drawable != null) {
                        drawable.draw(canvas);
                    }
                } else {
                    // The main background is drawn first, so the stacked background, when present,
                    // paints on top of it.
                    Drawable drawable2 = actionBarContainer.mBackground;
                    if (drawable2 != null) {
                        drawable2.draw(canvas);
                    }
                    Drawable drawable3 = actionBarContainer.mStackedBackground;
                    // The stacked background is drawn only when the drawable exists and the
                    // container is in stacked mode.
                    if (drawable3 != null && actionBarContainer.mIsStacked) {
                        drawable3.draw(canvas);
                    }
                }
                return;
        }
    }

    @Override // android.graphics.drawable.Drawable
    public final int getOpacity() {
        switch (this.kind) {
            case 0:
            case 1:
            default:
                // 0 is the value of PixelFormat.UNKNOWN, so no opacity is promised for any kind.
                return 0;
        }
    }

    @Override // android.graphics.drawable.Drawable
    public void getOutline(Outline outline) {
        // Unlike draw, only kind 1 reads the action bar here; kind 0 and kinds 2 and up use the
        // default Drawable outline.
        switch (this.kind) {
            case 1:
                ActionBarContainer actionBarContainer = (ActionBarContainer) this.target;
                // In split mode a missing split background leaves the outline untouched and does
                // not fall back to the main background.
                if (actionBarContainer.mIsSplit) {
                    if (actionBarContainer.mSplitBackground != null) {
                        actionBarContainer.mSplitBackground.getOutline(outline);
                        return;
                    }
                    return;
                }
                Drawable drawable = actionBarContainer.mBackground;
                if (drawable != null) {
                    // The stacked background never contributes to the outline.
                    drawable.getOutline(outline);
                    return;
                }
                return;
            default:
                super.getOutline(outline);
                return;
        }
    }

    @Override // android.graphics.drawable.Drawable
    public final void setAlpha(int alpha) {
        int currentKind = this.kind;
    }

    @Override // android.graphics.drawable.Drawable
    public final void setColorFilter(ColorFilter colorFilter) {
        int currentKind = this.kind;
    }
}
