/*
 * Static helpers that build pointer-input nodes and keyed modifiers, plus a shared default
 * snapshot.
 */
package app.input.pointer;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import ui.modifier.ModifierChain;

public abstract class PointerInputDefaults {
   /**
    * A null source sends the snapshot constructor down its no-MotionEvent path: classification,
    * button and meta state are 0 and the type comes from scanning the given list.
    */
   public static final PointerEventSnapshot DEFAULT_EVENT = new PointerEventSnapshot(kotlin.collections.k0_2.a, null);

   public static final PointerInputNode createNode(PointerInputEventHandler pointerInputHandler) {
      return new PointerInputNode(null, null, pointerInputHandler);
   }

   public static final ModifierChain pointerInputWithKey(ModifierChain modifier, Object key, PointerInputEventHandler handler) {
      return modifier.append(new KeyedPointerInputModifier(key, null, handler, 6));
   }
}
