/*
 * Abstract base for content kinds, each supplying a display label through getLabel.
 */
package app.content.kind;

public abstract class ContentKind {

    public abstract String getLabel();
}
