package app.transition2;

/**
 * A step of an experience's flow (started, a step to start, ended...), the state a TransitionState
 * enters. Each kind is a subclass.
 */
public abstract class ExperienceState {
}
