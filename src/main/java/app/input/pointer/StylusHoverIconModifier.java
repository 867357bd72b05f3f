/*
 * Modifier that forwards pointer icons to the service read from ContextLocals.pointerIconService
 * and chooses the stylus icon for pointer types 3 and 4, the types StylusEventTracker assigns to
 * stylus and eraser tools.
 */
package app.input.pointer;

import androidx.compose.ui.Modifier;

import app.interop.ContextLocals;
import app.interop.PointerIconHolder;

import ui.layout.NodeLocals;
import ui.layout.NodeOptions;

public final class StylusHoverIconModifier extends Modifier {
   public StylusHoverIconModifier(ModifierNode node, NodeOptions options) {
      super(node, options);
   }

   @Override
   public final void setPointerIcon(PointerIcon icon) {
      // With no service in scope the icon is dropped; otherwise the service is cast to
      // PointerIconHolder and its icon field replaced.
      PointerIconService service = (PointerIconService)NodeLocals.readLocal(this, ContextLocals.pointerIconService);
      if (service != null) {
         ((PointerIconHolder)service).icon = icon;
      }
   }

   @Override
   public final boolean shouldUseStylusIcon(int type) {
      boolean result;
      if (type != 3 && type != 4) {
         result = false;
      } else {
         result = true;
      }

      return result;
   }

   @Override
   public final Object getModifierName() {
      return "androidx.compose.ui.input.pointer.StylusHoverIcon";
   }
}
