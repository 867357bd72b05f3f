/*
 * Adapts a view model call to a no-argument Kotlin function: each invoke sends one fixed event to
 * the UpNextLanderViewModel and returns Unit.
 */
package app.action2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import upnext.lander.events.DefaultEvent;
import upnext.lander.events.SecondaryEvent;
import upnext.lander.events.UpNextLanderViewModel;

public final class ActionInvoker implements Function0 {
    public final int mode;
    public final UpNextLanderViewModel target;

    public ActionInvoker(UpNextLanderViewModel target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // Mode 1 sends SecondaryEvent, while mode 0 and any other value send DefaultEvent, so an
        // unexpected mode falls back to the default event.
        switch (mode) {
            case 0:
                target.onEvent(DefaultEvent.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                target.onEvent(SecondaryEvent.INSTANCE);
                return Unit.INSTANCE;
            default:
                target.onEvent(DefaultEvent.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
