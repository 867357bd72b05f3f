/*
 * Three callbacks for a SliderState, picked by kind: storing a packed size, applying a new value,
 * and finishing a drag. Each acts on the owner state it was built with.
 */
package app.favorites;

import app.input.DragPosition;
import app.ranges.Interpolation;
import app.store.AnimatedFloat;
import app.unit.PackedOffset;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SliderCallback implements Function1 {
    public final int kind;
    public final SliderState owner;

    public SliderCallback(SliderState sliderState, int i7) {
        this.kind = i7;
        this.owner = sliderState;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                PackedOffset packedOffset = (PackedOffset) obj;
                long packedValue = packedOffset.packedValue;
                SliderState sliderState = this.owner;
                // upper 32 bits hold the first value, lower 32 bits the second
                sliderState.widthState.setIntValue((int) (packedValue >> 32));
                // For the packed value 0x0000000A00000014, width becomes 10 and height 20; the
                // cast keeps the low 32 bits as a signed int.
                sliderState.heightState.setIntValue((int) (packedValue & 4294967295L));
                return Unit.INSTANCE;
            case 1:
                float floatValue = ((Number) obj).floatValue();
                SliderState sliderState2 = this.owner;
                // The value is clamped to valueRange first, so with a range of 0 to 1 an input of
                // 1.5 becomes 1.
                float c = Interpolation.clamp(floatValue, sliderState2.valueRange.start, sliderState2.valueRange.endInclusive);
                AnimatedFloat animatedFloat = sliderState2.valueState;
                boolean z8 = true;
                // An unchanged clamped value returns false without calling any callback. Otherwise
                // onValueChange receives the value when set, or setValue stores it directly; then
                // onValueChangeFinished runs if present, and true is returned.
                if (c == animatedFloat.getFloatValue()) {
                    z8 = false;
                } else {
                    if (c != animatedFloat.getFloatValue()) {
                        Function1 function1 = sliderState2.onValueChange;
                        if (function1 == null) {
                            sliderState2.setValue(c);
                        } else {
                            function1.invoke(Float.valueOf(c));
                        }
                    }
                    Function0 function0 = sliderState2.onValueChangeFinished;
                    if (function0 != null) {
                        function0.invoke();
                    }
                }
                return Boolean.valueOf(z8);
            default:
                DragPosition dragPosition = (DragPosition) obj;
                SliderState sliderState3 = this.owner;
                // Drag end feeds a zero delta to drag before running gestureEndAction.
                sliderState3.drag(0.0f);
                sliderState3.gestureEndAction.invoke();
                return Unit.INSTANCE;
        }
    }
}
