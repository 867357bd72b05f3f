/*
 * Adapts a Google Play Services task-completion callback to a static c9_2 call. onComplete passes
 * the stored c9_2 owner and the finished Task to c9_2.a for selector 0 and to c9_2.b otherwise.
 */
package app.dispatch10;

import app.core2.c9_2;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class OwnerCompleteListener
implements OnCompleteListener {
    public final int selector;
    public final c9_2 owner;

    public OwnerCompleteListener(c9_2 owner, int n) {
        this.selector = n;
        this.owner = owner;
    }

    @Override
    public final void onComplete(Task task) {
        switch (this.selector) {
            default: {
                c9_2.b(this.owner, task);
                return;
            }
            case 0: 
        }
        c9_2.a(this.owner, task);
    }
}
