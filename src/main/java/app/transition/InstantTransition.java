/*
 * Transition with no duration that pairs a target with content. execute checks the content's type.
 * Only for drawable or simple content does it call getClass on the target, which throws
 * NullPointerException when the target is null. Other content leaves the target untouched.
 */
package app.transition;

import app.content.Content;
import app.content.DrawableContent;
import app.content.SimpleContent;
import app.target.TransitionTarget;

public final class InstantTransition implements TransitionRunnable {

    public final TransitionTarget target;
    public final Content content;

    public InstantTransition(TransitionTarget transitionTarget, Content content) {
        this.target = transitionTarget;
        this.content = content;
    }

    @Override
    public final void execute() {
        boolean z = this.content instanceof DrawableContent;
        TransitionTarget transitionTarget = this.target;
        if (z) {
            transitionTarget.getClass();
        } else if (this.content instanceof SimpleContent) {
            transitionTarget.getClass();
        }
    }
}
