/*
 * Creates a callback dispatcher around the given adapter when constructed, registers itself with
 * that dispatcher and keeps it in a field. Changes to the enabled state have no effect here.
 */
package app.backpress;

import backevents.CallbackBase;
import backevents.CallbackDispatcher;

import confirmationcode.ConfirmationCodeLambda;

public final class CallbackHolder extends CallbackBase {
    public final CallbackDispatcher dispatcher;

    public CallbackHolder(LifecycleObserverAdapter event) {
        CallbackDispatcher d = new CallbackDispatcher(new ConfirmationCodeLambda(5, event));
        d.addCallback(this);
        this.dispatcher = d;
    }

    @Override
    public final void onEnabledChanged(boolean z) {
    }
}
