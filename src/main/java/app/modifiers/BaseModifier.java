/*
 * Abstract base class with no members, whose subclasses implement WidgetAction.
 */
package app.modifiers;

public abstract class BaseModifier implements WidgetAction {}
