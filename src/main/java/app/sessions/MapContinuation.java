/*
 * Resumption frame for AuthorDomainMapper.map. invokeSuspend saves the resumed value, sets the
 * sign bit of resultState and re-enters map with this frame; nothing in this class writes source.
 */
package app.sessions;

import coroutines.internal.Continuation;

import sources.SourceHolder;

public final class MapContinuation extends Continuation {
    public Object result;
    public final AuthorDomainMapper owner;
    public int resultState;
    public SourceHolder source;

    public MapContinuation(AuthorDomainMapper authorDomainMapper, Continuation completion) {
        super(completion);
        this.owner = authorDomainMapper;
    }

    @Override // coroutines.internal.Continuation
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resultState |= Integer.MIN_VALUE;
        return this.owner.map(this);
    }
}
