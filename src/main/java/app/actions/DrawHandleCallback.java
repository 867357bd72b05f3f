/*
 * Builds a draw step for a selection handle. On invoke it halves the float in the high 32 bits of
 * the delegate's packed size, derives an offset from it, wraps startTime in a Transform, and hands
 * callback, enabled, that offset and the transform to createBuilder.
 */
package app.actions;

import ui.draw.DensityDelegate;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DrawHandleCallback implements Function1 {
    public final long startTime;
    public final Function0 callback;
    public final boolean enabled;

    public DrawHandleCallback(long j, Function0 function0, boolean z) {
        this.startTime = j;
        this.callback = function0;
        this.enabled = z;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        DensityDelegate densityDelegate = (DensityDelegate) obj;
        graphics.Offset offset = androidx.glance.appwidget.protobuf.a1_2.N(densityDelegate, Float.intBitsToFloat((int) (densityDelegate.provider.getPackedSize() >> 32)) / 2.0f);
        graphics.Transform transform = new graphics.Transform(this.startTime, 5);
        return densityDelegate.createBuilder(new DomainMapper(this.callback, this.enabled, offset, transform, 0));
    }
}
