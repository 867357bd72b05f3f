/*
 * Reports every long click as consumed by returning true.
 */
package app.navigation7;

import android.view.View;

public final class ConsumeLongClickListener implements View.OnLongClickListener {
    @Override
    public final boolean onLongClick(View view) {
        return true;
    }
}
