/*
 * Writes the outcome of an initialization into a Compose state and a listener. Success sets the
 * state true and gives the listener a true BooleanState. Failure sets only the listener to the
 * shared false UNSET and leaves the Compose state unchanged.
 */
package ui.text;

import analytics.AnalyticsListener;

import androidx.compose.runtime.MutableState;

import init.InitCallback;

public final class StateCallback extends InitCallback {
    public final MutableState state;
    public final AnalyticsListener holder;

    public StateCallback(MutableState mutableState2, AnalyticsListener analyticsListener) {
        this.state = mutableState2;
        this.holder = analyticsListener;
    }

    @Override
    public final void onFailure() {
        this.holder.state = TextDrawing.UNSET;
    }

    @Override
    public final void onSuccess() {
        this.state.setValue(Boolean.TRUE);
        this.holder.state = new BooleanState(true);
    }
}
