/*
 * Factory contract that builds a transition for a target and content; NONE is the shared instant
 * strategy.
 */
package app.transition;

import app.content.Content;
import app.target.TransitionTarget;

public interface FadeStrategy {

    InstantStrategy NONE = new InstantStrategy();

    TransitionRunnable createTransition(TransitionTarget transitionTarget, Content content);
}
