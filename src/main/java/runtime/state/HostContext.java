/*
 * Host contract exposing the current text context menu data, plus rect and width queries for
 * layout coordinates.
 */
package runtime.state;

import app.textselection.model.TextContextMenuData;

import geometry.Rect;

import androidx.compose.ui.layout.LayoutCoordinates;

public interface HostContext {
   TextContextMenuData getCurrentScope();

   Rect resolveTypeface(LayoutCoordinates coordinates);

   long measureWidth(LayoutCoordinates coordinates);
}
