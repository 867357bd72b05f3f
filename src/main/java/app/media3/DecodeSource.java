/*
 * One decode step that takes a continuation and returns an Object result.
 */
package app.media3;

import app.coroutines.Continuation;

public interface DecodeSource {
    Object decode(Continuation continuation);
}
