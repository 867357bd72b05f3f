/*
 * Holds three int arrays of attribute resource ids, for a container, an item and an icon.
 */
package app.navigation9;

public abstract class StyleAttrs {

	public static final int[] ATTRS_CONTAINER = {
		16842755,
		2130968578,
		2130969045,
		2130969046,
		2130970063,
	};

	public static final int[] ATTRS_ITEM = {
		2130969717,
	};

	public static final int[] ATTRS_ICON = {
		2130969277,
	};

}
