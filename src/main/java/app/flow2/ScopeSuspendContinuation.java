/*
 * Carries a suspended call's state across a resume. invokeSuspend stores the resumed value in
 * result, marks resumeFlags, and re-enters a1_2.U0 with this object as its first argument.
 */
package app.flow2;

import androidx.glance.appwidget.protobuf.a1_2;

import kotlin.jvm.functions.Function1;

import app.database2.u_2;

public final class ScopeSuspendContinuation extends nx.c_2 {
    public u_2 owner;
    public Object result;
    public int resumeFlags;
    public Function1 block;
    public boolean immediate;
    public boolean animated;

    public ScopeSuspendContinuation(lx.a continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR with Integer.MIN_VALUE sets only the top bit and keeps the lower bits, so flags of 3
        // become 0x80000003.
        this.resumeFlags |= Integer.MIN_VALUE;
        return a1_2.U0(this, null, false, false, null);
    }
}
