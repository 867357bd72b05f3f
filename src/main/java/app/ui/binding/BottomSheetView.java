/*
 * Bottom sheet view that, once attached and after the base class's own attach work, turns off
 * fitsSystemWindows on its container and coordinator views, each looked up by id and skipped when
 * absent.
 */
package app.ui.binding;

import android.content.Context;
import android.view.View;

import np.e_2;

import org.quasania.android.R;

public final class BottomSheetView extends e_2 {
    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        View containerView = findViewById(R.id.container);
        if (containerView != null) {
            containerView.setFitsSystemWindows(false);
        }
        View coordinatorView = findViewById(R.id.coordinator);
        if (coordinatorView != null) {
            coordinatorView.setFitsSystemWindows(false);
        }
    }

    public BottomSheetView(Context context, int theme) {
        super(context, theme);
    }
}
