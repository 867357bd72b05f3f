/*
 * Abstract base with no members, extended by ScrollToTop and ScrollToQuaveVia.
 */
package app.scroll.widgets;

public abstract class ScrollAction {
}
