/*
 * Continuation passed to ContentKindMapping.execute, with public fields for a task, request state,
 * progress mapper, element and resume result.
 */
package content;

import app.coroutines.SuspendContinuation;
import app.image2.ImageTask;
import app.request.RequestState;

public final class LoadStateContinuation extends SuspendContinuation {
    public ImageTask task;
    public RequestState state;
    public ContentProgressDomainMapper progressMapper;
    public Object result;
    public final ContentKindMapping owner;
    public RenderableElement element;
    public int label;

    public LoadStateContinuation(ContentKindMapping contentKindMapping, SuspendContinuation continuation) {
        super(continuation);
        this.owner = contentKindMapping;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // ORs in the sign bit before calling execute again, which leaves the lower label bits
        // unchanged. The value resumed with is kept in result.
        this.label |= Integer.MIN_VALUE;
        return this.owner.execute(null, 0, this);
    }
}
