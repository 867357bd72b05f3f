/*
 * Turns a kind number into a no-argument callback that posts one event to the edit-teachers view
 * model and returns Unit.
 */
package app.dialog2;

import app.garrafen.editteacher.CloseEvent;
import app.garrafen.editteacher.GarraFenEditTeachersViewModel;
import app.garrafen.editteacher.LoadEvent;
import app.garrafen.editteacher.RetryEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EventDispatcher implements Function0 {
    public final int kind;
    public final GarraFenEditTeachersViewModel sink;

    public EventDispatcher(GarraFenEditTeachersViewModel sink, int kind) {
        this.kind = kind;
        this.sink = sink;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Kinds 0 and 2 both send LoadEvent and kind 1 sends RetryEvent; any other value, negative
        // ones included, falls through to CloseEvent.
        switch (this.kind) {
            case 0:
                this.sink.handleEvent(LoadEvent.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                this.sink.handleEvent(RetryEvent.INSTANCE);
                return Unit.INSTANCE;
            case 2:
                this.sink.handleEvent(LoadEvent.INSTANCE);
                return Unit.INSTANCE;
            default:
                this.sink.handleEvent(CloseEvent.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
