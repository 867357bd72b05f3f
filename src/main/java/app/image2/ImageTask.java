/*
 * Interface whose three methods all have no-op defaults; onResult ignores the continuation and
 * returns Unit.INSTANCE.
 */
package app.image2;

import content.LoadStateContinuation;

import kotlin.Unit;

public interface ImageTask {

    default void start() {
    }

    default void cancel() {
    }

    default Object onResult(LoadStateContinuation continuation) {
        return Unit.INSTANCE;
    }
}
