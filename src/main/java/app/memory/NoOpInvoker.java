package app.memory;

import app.image2.ImageEvent;

import kotlin.jvm.functions.Function1;

public final class NoOpInvoker implements Function1 {
    public static final NoOpInvoker INSTANCE = new NoOpInvoker();

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        ImageEvent input = (ImageEvent) obj;
        return null;
    }
}
