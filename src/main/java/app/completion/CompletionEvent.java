/*
 * Common base type for completion events; it declares no members.
 */
package app.completion;

public abstract class CompletionEvent {
}
