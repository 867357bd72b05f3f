/*
 * Runs one of three host-bound actions chosen by kind. It either navigates to the RepeatDays
 * route, updates the action button's enabled state, or builds a MapEntrySerializer from the host's
 * container id and its navigator's back stack. Only the last returns something other than Unit.
 */
package app.callbacks;

import app.backpress.ActionButton;

import app.navigation9.FragmentHost;
import app.navigation.MapEntrySerializer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RepeatDaysAction implements Function0 {
    public final /* synthetic */ int kind;
    public final /* synthetic */ FragmentHost host;

    public RepeatDaysAction(FragmentHost fragmentHost, int kind) {
        this.kind = kind;
        this.host = fragmentHost;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                FragmentHost.navigate(this.host, "RepeatDays");
                return Unit.INSTANCE;
            case 1: {
                FragmentHost fragmentHost = this.host;
                ActionButton actionButton = fragmentHost.actionButton;
                boolean enabled = false;
                // The button is enabled only when the host is enabled and getCount is above 1; for
                // example a count of 1 disables it even when enabled is true.
                if (fragmentHost.enabled && fragmentHost.getCount() > 1) {
                    enabled = true;
                }
                actionButton.setEnabled(enabled);
                return Unit.INSTANCE;
            }
            default: {
                FragmentHost fragmentHost = this.host;
                // The back stack is passed as the navigator holds it at call time.
                return new MapEntrySerializer(fragmentHost.containerId, fragmentHost.navigator.backStack);
            }
        }
    }
}
