/*
 * A final ViewTagHelper subclass that adds no members of its own.
 */
package ui.view;

public final class ViewTagHelperB extends ViewTagHelper {
}
