/*
 * Declares no members of its own, so it has only what ContentSource provides.
 */
package app.cache.query;

public final class NoOpSink implements ContentSource {
}
