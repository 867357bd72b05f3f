/*
 * Strategy that always builds an InstantTransition for the given target and content. It holds no
 * state, so every instance equals every other and all of them share one hash code.
 */
package app.transition;

import app.content.Content;
import app.target.TransitionTarget;

public final class InstantStrategy implements FadeStrategy {
    @Override
    public final TransitionRunnable createTransition(TransitionTarget transitionTarget, Content content) {
        return new InstantTransition(transitionTarget, content);
    }

    @Override
    public final boolean equals(Object obj) {
        return obj instanceof InstantStrategy;
    }

    @Override
    public final int hashCode() {
        return InstantStrategy.class.hashCode();
    }
}
