/*
 * A SizeModifier that also exposes the shared CollectionAdapter instance as OFFSET.
 */
package app.ui.layout2;

import app.fragment.CollectionAdapter;

public interface OffsetModifier extends SizeModifier {
    CollectionAdapter OFFSET = CollectionAdapter.INSTANCE;
}
