/*
 * Predicate contract deciding whether a given throwable matches some filtering rule.
 */
package app.crashreporting;

public interface ErrorFilter {
    boolean matches(Throwable throwable);
}
