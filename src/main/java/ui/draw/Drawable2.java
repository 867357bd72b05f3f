/*
 * Marks modifiers that draw into a ProgramAdapter scope through draw.
 */
package ui.draw;

import modifier.ModifierMarker;

import ui.layout.ProgramAdapter;

public interface Drawable2 extends ModifierMarker {
    void draw(ProgramAdapter contentDrawScope);
}
