/*
 * Extends BaseLayout with dispatchDraw and dispatchGetDisplayList methods that do nothing, so
 * dispatching draws to children is skipped.
 */
package app.view;

import android.content.Context;
import android.graphics.Canvas;

public final class EmptyLayout extends BaseLayout {
    public EmptyLayout(Context context) {
        super(context);
    }

    @Override
    public final void dispatchDraw(Canvas canvas) {
    }

    public final void dispatchGetDisplayList() {
    }
}
