/*
 * Holds the visibility, check and enabled flags of a view, along with its position and a set of
 * indices.
 */
package app.navigation9;

public final class ViewState {

	public final ViewIndices indices;
	public boolean isVisible;
	public boolean isChecked;
	public boolean isEnabled;
	public int position;

	public ViewState() {
		ViewIndices viewIndices = new ViewIndices();
		// All five indices, and position below, start at -1 rather than Java's default 0.
		viewIndices.column = -1;
		viewIndices.section = -1;
		viewIndices.item = -1;
		viewIndices.group = -1;
		viewIndices.header = -1;
		this.indices = viewIndices;
		this.position = -1;
	}
}
