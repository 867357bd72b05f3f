/*
 * Adapts a float slider callback. For kind 1 and any other value except 0, the incoming value is
 * written into the slider's AnimatedFloat state and then passed on. Kind 0 ignores the input and
 * passes on the value currently held in the state.
 */
package app.presentation.backgroundaudio;

import app.store.AnimatedFloat;
import app.store.MutableStateHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SliderValueHandler implements Function1 {

    public final int kind;
    public final Function1 callback;
    /**
     * Declared as MutableStateHolder but cast to AnimatedFloat in every branch, so a different
     * implementation throws ClassCastException on the first call.
     */
    public final MutableStateHolder sliderState;

    public SliderValueHandler( Function1 callback, MutableStateHolder sliderState, int kind ) {
        this.kind = kind;
        this.callback = callback;
        this.sliderState = sliderState;
    }

    @Override
    public final Object invoke( Object input ) {
        int currentKind = kind;
        Float value = (Float) input;
        switch ( currentKind ) {

            default: {
                // The state is set before the callback runs, so the callback sees the new value.
                // For example, state 0.3 and input 0.7 set the state to 0.7 and then pass 0.7.
                float floatValue = value;
                ( (AnimatedFloat) sliderState ).setValue( floatValue );
                callback.invoke( value );
                return Unit.INSTANCE;
            }

            case 1: {
                float floatValue = value;
                ( (AnimatedFloat) sliderState ).setValue( floatValue );
                callback.invoke( value );
                return Unit.INSTANCE;
            }

            case 0: {
                // Unboxing here throws for a null input, even though the value is discarded. With
                // state 0.3 and input 0.7, the callback receives 0.3.
                value.floatValue();
                Float current = ( (AnimatedFloat) sliderState ).getValue();
                callback.invoke( current );
                return Unit.INSTANCE;
            }

        }
    }

}
