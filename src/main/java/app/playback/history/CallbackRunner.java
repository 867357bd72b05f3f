/*
 * Zero-argument callback that invalidates paging data when invoked: kind 0 invalidates the owner
 * itself, any other kind invalidates the owner's pagingSource, and Unit is returned either way.
 */
package app.playback.history;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CallbackRunner implements Function0 {
    public final int kind;
    public final HistoryPagingSource owner;

    public CallbackRunner(HistoryPagingSource owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.owner.invalidate();
                break;
            default:
                this.owner.pagingSource.invalidate();
                break;
        }

        return Unit.INSTANCE;
    }
}
