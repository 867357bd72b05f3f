/*
 * A one-argument function with two modes. Kind 0 ignores the index and returns its payload. Any
 * other kind treats the payload as a SerialDescriptor and returns "elementName: serialName" for
 * the element at that index.
 */
package app.quavevia.continuation;

import app.descriptors.SerialDescriptor;

import kotlin.jvm.functions.Function1;

public final class KeyLambda implements Function1 {
    public final int kind;
    public final Object payload;

    public KeyLambda(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final Object invoke(Object value) {
        // The argument must be an Integer. A null or another type fails here, before either mode
        // runs.
        int index = (Integer) value;
        if (kind == 0) {
            return this.payload;
        } else {
            SerialDescriptor descriptor = (SerialDescriptor) this.payload;
            return descriptor.getElementName(index) + ": " + descriptor.getElementDescriptor(index).getSerialName();
        }
    }
}
