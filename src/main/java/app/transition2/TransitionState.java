/*
 * Callbacks for entering a state, receiving an event and receiving an error, each returning a
 * Transition, plus logger and code accessors.
 */
package app.transition2;

public interface TransitionState {
   Transition onEnter(ExperienceState state);

   Transition onEvent(TransitionState state, uj.e_2 event, TransitionContext context);

   Transition onError(TransitionState state, TransitionError error);

   mi.n_2 getLogger();

   Integer getCode();
}
