/*
 * Adapts a WidgetAction into a ModifierNode by holding it. Its string form reports the action
 * alongside a fixed rippleOverride of 0.
 */
package app.modifiers;

import app.widget.ModifierNode;

public final class WidgetActionModifier implements ModifierNode {
    public final WidgetAction action;

    public WidgetActionModifier(WidgetAction action) {
        this.action = action;
    }

    @Override
    public final String toString() {
        return "ActionModifier(action=" + this.action + ", rippleOverride=0)";
    }
}
