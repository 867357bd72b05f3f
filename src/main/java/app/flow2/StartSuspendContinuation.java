/*
 * Works the same way when resumed. invokeSuspend stores the value in result and sets the top bit
 * of resumeFlags while keeping the lower bits. It then calls a1_2.T0 with this object as the
 * second argument and null for the others.
 */
package app.flow2;

import androidx.glance.appwidget.protobuf.a1_2;

import app.database2.u_2;

public final class StartSuspendContinuation extends nx.c_2 {
    public Object result;
    public int resumeFlags;
    public u_2 owner;
    public nx.i_2 callback;

    public StartSuspendContinuation(lx.a continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resumeFlags |= Integer.MIN_VALUE;
        return a1_2.T0(null, this, null);
    }
}
