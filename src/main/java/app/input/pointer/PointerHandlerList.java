/*
 * Keeps a growable vector of PointerHandlers; dispatch forwards one event to each of them and
 * reports whether any handled it.
 */
package app.input.pointer;

import app.tooltip.PointerHandler;

import app.media4.MediaHelper;

import androidx.compose.ui.layout.LayoutCoordinates;
import util.collections.HitPathTracker;
import util.collections.ObjectBucket;
import util.vector.MutableVector;

public class PointerHandlerList {
   public final MutableVector handlers = new MutableVector(new PointerHandler[16]);
   public final ObjectBucket hitPathCache = new ObjectBucket(10);

   /**
    * Each handler is always called, because its call is evaluated before the dispatched check; the
    * result turns true once any handler returns true, e.g. false, true, false gives true.
    */
   public boolean dispatchToHandlers(HitPathTracker hitPathTracker, LayoutCoordinates coordinates, MediaHelper eventSource, boolean isMainPass) {
      MutableVector handlers = this.handlers;
      Object[] content = handlers.content;
      int size = handlers.size;
      boolean dispatched = false;

      for(int index = 0; index < size; ++index) {
         if (!((PointerHandler)content[index]).dispatchToHandlers(hitPathTracker, coordinates, eventSource, isMainPass) && !dispatched) {
            dispatched = false;
         } else {
            dispatched = true;
         }
      }

      return dispatched;
   }

   public void removeDetachedHandlers(MediaHelper eventSource) {
      MutableVector handlers = this.handlers;

      // Walks from the end so removeAt shifting later elements never skips an unvisited handler;
      // handlers whose pointers collection is empty are dropped.
      for(int index = handlers.size - 1; index >= 0; --index) {
         PointerHandler handler = (PointerHandler)handlers.content[index];
         if (handler.pointers.size == 0) {
            handlers.removeAt(index);
         }
      }

   }
}
