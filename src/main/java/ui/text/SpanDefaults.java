/*
 * Holds one shared DefaultSpan created when the class loads.
 */
package ui.text;

public abstract class SpanDefaults {
    public static final DefaultSpan DEFAULT = new DefaultSpan();
}
