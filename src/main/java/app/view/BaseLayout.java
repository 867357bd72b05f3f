/*
 * Defines a ViewGroup that measures to 0 by 0, does nothing in onLayout, ignores requestLayout and
 * forceLayout, and returns no parent when a child is invalidated. It reports zero children unless
 * a subclass overrides getChildCount. drawChildSafely still draws a given child through the
 * ViewGroup drawing path, after converting the canvas with d_2.a.
 */
package app.view;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import f2.d_2;
import f2.s_2;

public abstract class BaseLayout extends ViewGroup {
    public BaseLayout(Context context) {
        super(context);
    }

    @Override
    public final ViewParent invalidateChildInParent(int[] iArr, Rect rect) {
        return null;
    }

    @Override
    public final void onLayout(boolean z, int i, int i2, int i3, int i4) {
    }

    @Override
    public final void onMeasure(int i, int i2) {
        setMeasuredDimension(0, 0);
    }

    @Override
    public final void requestLayout() {
    }

    @Override
    public final void forceLayout() {
    }

    public final void drawChildSafely(s_2 canvas, View view, long j) {
        super.drawChild(d_2.a(canvas), view, j);
    }

    @Override
    public int getChildCount() {
        return 0;
    }
}
