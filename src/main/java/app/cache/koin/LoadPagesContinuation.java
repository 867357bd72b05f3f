/*
 * Holds the state that jb.a.a keeps between suspensions: a list, paired a0_2, u_2 and p1_2 values,
 * two counters and a flag. On resume it stores the result and calls jb.a.a again with this
 * continuation.
 */
package app.cache.koin;

import java.util.List;

public final class LoadPagesContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public List items;

    public a0_2 pendingFirst;

    public a0_2 pendingSecond;

    public u_2 stateFirst;

    public p1_2 resultFirst;

    public u_2 stateSecond;

    public p1_2 resultSecond;

    public int index;

    public int count;

    public boolean done;

    public Object result;

    public int label;

    public final jb.a pager;

    public LoadPagesContinuation(jb.a pager, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.pager = pager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Every argument except the pager and this continuation is passed as null, zero or false.
        return jb.a.a(this.pager, null, 0, 0, false, null, null, null, this);
    }
}
