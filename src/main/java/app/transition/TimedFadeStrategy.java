/*
 * Strategy that fades drawable content over a fixed positive duration and otherwise falls back to
 * an instant transition. Non-drawable content, and drawable content whose type is 1, get an
 * InstantTransition. All other content gets a TimedTransition with this duration. Equality and
 * hash depend only on the duration.
 */
package app.transition;

import app.content.Content;
import app.content.DrawableContent;
import app.target.TransitionTarget;

public final class TimedFadeStrategy implements FadeStrategy {

    public final int durationMillis;

    public TimedFadeStrategy(int i2) {
        this.durationMillis = i2;
        // The throw aborts construction, so a duration of zero or less never produces an instance.
        if (i2 <= 0) {
            throw new IllegalArgumentException("durationMillis must be > 0.");
        }
    }

    @Override
    public final TransitionRunnable createTransition(TransitionTarget transitionTarget, Content content) {
        if (!(content instanceof DrawableContent)) {
            return new InstantTransition(transitionTarget, content);
        }
        DrawableContent drawableContent = (DrawableContent) content;
        if (drawableContent.type == 1) {
            return new InstantTransition(transitionTarget, content);
        }
        return new TimedTransition(transitionTarget, content, this.durationMillis);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof TimedFadeStrategy) && this.durationMillis == ((TimedFadeStrategy) obj).durationMillis;
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode(false) is the constant 1237, so a duration of 300 hashes to 1237 + 9300
        // = 10537.
        return Boolean.hashCode(false) + (this.durationMillis * 31);
    }
}
