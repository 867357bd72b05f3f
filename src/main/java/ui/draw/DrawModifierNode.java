/*
 * Declares a DrawModifier whose subclasses must supply update().
 */
package ui.draw;

import ui.draw.DrawModifier;

public abstract class DrawModifierNode implements DrawModifier {

  public abstract void update();
}
