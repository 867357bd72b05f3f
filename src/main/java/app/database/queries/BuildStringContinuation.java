/*
 * Suspension frame for DurationFormatter.buildString that keeps its StringBuilder and Charset
 * across a suspension. invokeSuspend stores the resumed value and re-enters buildString with this
 * frame.
 */
package app.database.queries;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import java.nio.charset.Charset;

public final class BuildStringContinuation extends ContinuationImpl {
    public StringBuilder L$0;
    public Charset L$1;
    public Object result;
    public int label;

    public BuildStringContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the top bit of label marks this frame as being resumed.
        this.label |= Integer.MIN_VALUE;
        // Only the frame is passed through; the other three arguments are null.
        return DurationFormatter.buildString(null, null, null, this);
    }
}
