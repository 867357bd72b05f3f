/*
 * A SizeModifier that also exposes the shared ContentProgressDomainMapper instance as
 * DEFAULT_MODIFIER.
 */
package app.ui.layout2;

public interface ModifierGroup extends SizeModifier {
    ContentProgressDomainMapper DEFAULT_MODIFIER = ContentProgressDomainMapper.INSTANCE;
}
