/*
 * Transition that builds a FadeDrawable from the content's drawable, the z order in its meta, and
 * a positive duration. The constructor stores its fields and then rejects durations of zero or
 * less. execute passes true as the last FadeDrawable argument unless the content is drawable
 * content with isFlagged set.
 */
package app.transition;

import android.graphics.drawable.Drawable;

import app.content.Content;
import app.content.DrawableContent;
import app.drawable.FadeDrawable;
import app.target.TransitionTarget;

public final class TimedTransition implements TransitionRunnable {

    public final TransitionTarget target;
    public final Content content;
    public final int durationMillis;

    public TimedTransition(TransitionTarget transitionTarget, Content content, int i2) {
        this.target = transitionTarget;
        this.content = content;
        this.durationMillis = i2;
        if (i2 <= 0) {
            throw new IllegalArgumentException("durationMillis must be > 0.");
        }
    }

    @Override
    public final void execute() {
        this.target.getClass();
        Content content = this.content;
        Drawable drawable = content.getDrawable();
        int i2 = content.getMeta().zOrder;
        boolean z = true;
        if ((content instanceof DrawableContent) && ((DrawableContent) content).isFlagged) {
            z = false;
        }
        new FadeDrawable(drawable, i2, this.durationMillis, z);
    }
}
