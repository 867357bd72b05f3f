/*
 * A SizeModifier that also exposes the ModifierDefaults singleton as SIZE.
 */
package app.ui.layout2;

public interface SizeModifierGroup extends SizeModifier {
    ModifierDefaults SIZE = ModifierDefaults.DEFAULT;
}
