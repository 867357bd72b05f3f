/*
 * Supplies side-specific geometry for a SideSheetBehavior through the AppHelpers hooks, so shared
 * drag and settle code can run unchanged for either side. Every method switches on edge and reads
 * the sheet's fields n, m, l, o and k at call time, so results follow the sheet's current values
 * rather than a snapshot. Offsets, margins, fling direction and progress are mirrored between the
 * two branches.
 */
package app.media2;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.support5.AppHelpers;

import com.google.android.material.sidesheet.SideSheetBehavior;

// Edge 0 handles a sheet on the left side, any other value a sheet on the right side
public final class SideSheetDragCallback extends AppHelpers {
    public final int edge;
    public final SideSheetBehavior sheet;

    public SideSheetDragCallback(SideSheetBehavior sideSheetBehavior, int edge) {
        super(14);
        this.edge = edge;
        this.sheet = sideSheetBehavior;
    }

    @Override // app.support5.AppHelpers
    public final int getMarginStart(ViewGroup.MarginLayoutParams marginLayoutParams) {
        switch (this.edge) {
            case 0:
                return marginLayoutParams.leftMargin;
            default:
                return marginLayoutParams.rightMargin;
        }
    }

    @Override // app.support5.AppHelpers
    public final int getMinimumSize() {
        switch (this.edge) {
            case 0:
                return Math.max(0, this.sheet.n + this.sheet.o);
            default:
                SideSheetBehavior sideSheetBehavior = this.sheet;
                return Math.max(0, (sideSheetBehavior.m - sideSheetBehavior.l) - sideSheetBehavior.o);
        }
    }

    @Override // app.support5.AppHelpers
    public final int getMaximumSize() {
        switch (this.edge) {
            case 0:
                SideSheetBehavior sideSheetBehavior = this.sheet;
                return (-sideSheetBehavior.l) - sideSheetBehavior.o;
            default:
                return this.sheet.m;
        }
    }

    @Override // app.support5.AppHelpers
    public final int getChildCount() {
        switch (this.edge) {
            case 0:
                return this.sheet.o;
            default:
                return this.sheet.m;
        }
    }

    @Override // app.support5.AppHelpers
    public final int getLastIndex() {
        switch (this.edge) {
            case 0:
                return -this.sheet.l;
            default:
                return getMinimumSize();
        }
    }

    @Override // app.support5.AppHelpers
    public final int getViewOffset(View view) {
        switch (this.edge) {
            case 0:
                return this.sheet.o + view.getRight();
            default:
                return view.getLeft() - this.sheet.o;
        }
    }

    @Override // app.support5.AppHelpers
    public final int getScrollRange(CoordinatorLayout coordinatorLayout) {
        switch (this.edge) {
            case 0:
                return coordinatorLayout.getLeft();
            default:
                return coordinatorLayout.getRight();
        }
    }

    @Override // app.support5.AppHelpers
    public final int getStateFlags() {
        switch (this.edge) {
            case 0:
                return 1;
            default:
                return 0;
        }
    }

    @Override // app.support5.AppHelpers
    public final boolean isFlinging(float f) {
        switch (this.edge) {
            case 0:
                return f > 0.0f;
            default:
                return f < 0.0f;
        }
    }

    @Override // app.support5.AppHelpers
    public final boolean isViewDependent(View view) {
        switch (this.edge) {
            case 0:
                return view.getRight() < (getMinimumSize() - getMaximumSize()) / 2;
            default:
                return view.getLeft() > (getMinimumSize() + this.sheet.m) / 2;
        }
    }

    @Override // app.support5.AppHelpers
    public final boolean isFlingEnough(float f, float f1) {
        switch (this.edge) {
            case 0:
                if (Math.abs(f) <= Math.abs(f1) || Math.abs(f) <= 500.0f) {
                    return false;
                }
                return true;
            default:
                if (Math.abs(f) <= Math.abs(f1) || Math.abs(f) <= 500.0f) {
                    return false;
                }
                return true;
        }
    }

    @Override // app.support5.AppHelpers
    public final boolean isDependentOnOffset(View view, float f) {
        switch (this.edge) {
            case 0:
                float left = view.getLeft();
                SideSheetBehavior sideSheetBehavior2 = this.sheet;
                return Math.abs((sideSheetBehavior2.k * f) + left) > 0.5f;
            default:
                float right = view.getRight();
                SideSheetBehavior sideSheetBehavior = this.sheet;
                return Math.abs((sideSheetBehavior.k * f) + right) > 0.5f;
        }
    }

    @Override // app.support5.AppHelpers
    public final void setMarginStart(ViewGroup.MarginLayoutParams marginLayoutParams, int margin) {
        switch (this.edge) {
            case 0:
                marginLayoutParams.leftMargin = margin;
                return;
            default:
                marginLayoutParams.rightMargin = margin;
                return;
        }
    }

    @Override // app.support5.AppHelpers
    public final void setMargins(ViewGroup.MarginLayoutParams marginLayoutParams, int position, int margin) {
        switch (this.edge) {
            case 0:
                if (position <= this.sheet.m) {
                    marginLayoutParams.leftMargin = margin;
                    return;
                }
                return;
            default:
                SideSheetBehavior sideSheetBehavior = this.sheet;
                if (position <= sideSheetBehavior.m) {
                    marginLayoutParams.rightMargin = sideSheetBehavior.m - position;
                    return;
                }
                return;
        }
    }

    @Override // app.support5.AppHelpers
    public final int getMarginEnd(ViewGroup.MarginLayoutParams marginLayoutParams) {
        switch (this.edge) {
            case 0:
                return marginLayoutParams.leftMargin;
            default:
                return marginLayoutParams.rightMargin;
        }
    }

    @Override // app.support5.AppHelpers
    public final float getProgressForIndex(int position) {
        switch (this.edge) {
            case 0:
                float maximumSize = getMaximumSize();
                return (position - maximumSize) / (getMinimumSize() - maximumSize);
            default:
                float f = this.sheet.m;
                return (f - position) / (f - getMinimumSize());
        }
    }
}
