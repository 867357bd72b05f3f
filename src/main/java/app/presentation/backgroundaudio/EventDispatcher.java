/*
 * Turns a kind number into a no-argument callback that sends one fixed event object to a
 * BackgroundAudioPresenter and returns Unit. Kinds 0 and 2 send EventA, kinds 1 and 3 send EventB,
 * and 4 or any other value sends EventC.
 */
package app.presentation.backgroundaudio;

import backgroundaudio2.BackgroundAudioPresenter;
import backgroundaudio2.EventA;
import backgroundaudio2.EventB;
import backgroundaudio2.EventC;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EventDispatcher implements Function0 {

    public final int kind;
    /**
     * Each call dispatches the shared INSTANCE of its event, so repeated invocations send the same
     * object, not new ones.
     */
    public final BackgroundAudioPresenter eventSink;

    public EventDispatcher( BackgroundAudioPresenter eventSink, int kind ) {
        this.kind = kind;
        this.eventSink = eventSink;
    }

    @Override
    public final Object invoke() {
        // Several kinds share an event, so changing the event for one case leaves its partner case
        // unchanged.
        switch (kind) {
            default: {
                eventSink.dispatch( EventC.INSTANCE );
                return Unit.INSTANCE;
            }
            case 4: {
                eventSink.dispatch( EventC.INSTANCE );
                return Unit.INSTANCE;
            }
            case 3: {
                eventSink.dispatch( EventB.INSTANCE );
                return Unit.INSTANCE;
            }
            case 2: {
                eventSink.dispatch( EventA.INSTANCE );
                return Unit.INSTANCE;
            }
            case 1: {
                eventSink.dispatch( EventB.INSTANCE );
                return Unit.INSTANCE;
            }
            case 0: {
                eventSink.dispatch( EventA.INSTANCE );
                return Unit.INSTANCE;
            }
        }
    }

}
