/*
 * Three-argument callback that treats its second argument as a Response and hands it to
 * HashUtils.process. The throwable and context arguments are ignored, and instance is a shared
 * handler.
 */
package app.flow5;

import app.dispatch2.Response;

import app.image.HashUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class SilentErrorHandler implements Function3 {
    public static final SilentErrorHandler instance = new SilentErrorHandler();

    @Override
    public final Object invoke(Object throwable, Object value, Object coroutineContext) {
        // A value that is not a Response throws ClassCastException here, outside the try, so that
        // error always propagates.
        Response response = (Response) value;
        try {
            HashUtils.process(response);
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception ignored) {
            // Checked exceptions are ignored; runtime exceptions propagate.
        }
        // Unit is returned whether or not process threw a checked exception.
        return Unit.INSTANCE;
    }
}
