/*
 * Forwards a finished task to AuthorDomainMapper.handleTaskResult on the owner's mapper, labelling
 * it by kind so one class handles both launch and join results.
 */
package cast.support;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class TaskCompleteListener implements OnCompleteListener {
    // 0: launch, otherwise join
    public final int kind;
    public final InsetsHostView owner;

    public TaskCompleteListener(final InsetsHostView owner, final int kind) {
        super();
        this.kind = kind;
        this.owner = owner;
    }

    @Override  // com.google.android.gms.tasks.OnCompleteListener
    public final void onComplete(final Task task) {
        // Any kind other than 0 is treated as a join, not only 1.
        switch(this.kind) {
            case 0: {
                // The owner's mapper is cast on each completion, so it must be an
                // AuthorDomainMapper.
                AuthorDomainMapper.handleTaskResult(((AuthorDomainMapper)this.owner.mapper), "launchApplication", task);
                return;
            }
            default: {
                AuthorDomainMapper.handleTaskResult(((AuthorDomainMapper)this.owner.mapper), "joinApplication", task);
            }
        }
    }
}
