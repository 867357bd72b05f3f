/*
 * One handle method that takes a scope and a continuation and returns an Object.
 */
package app.transition2;

public interface TransitionSideEffect {
   Object handle(yh.b_2 scope, lx.a continuation);
}
