/*
 * Turns each Android MotionEvent into a list of PointerInputChange objects wrapped in a
 * MultiTypeHolder, keeping state between calls. toPointerInputEvent drives the work: it resets the
 * id tables when a single-pointer event changes tool type or source, registers newly pressed or
 * hovering pointers, builds one change per pointer (or one change for classification 3 on API 34
 * and up), clears the hover and swipe flags on ACTION_UP, and finally prunes ids whose pointers
 * left. pointerIds maps Android pointer ids to this tracker's own increasing ids. Cancel and
 * outside actions wipe all state and return null.
 */
package app.input.pointer;

import pointer.PointerInputChange;

import android.os.Build;
import android.util.SparseBooleanArray;
import android.util.SparseLongArray;
import android.view.MotionEvent;

import androidx.compose.ui.platform.AndroidComposeView;

import geometry.PackedPoint;

import java.util.ArrayList;

import util.collections.HitPathTracker;
import webbridge.MultiTypeHolder;

public final class StylusEventTracker {
   /**
    * Cleared and refilled by each toPointerInputEvent call rather than allocated anew.
    */
   public final ArrayList changes;
   /**
    * Set on an ACTION_DOWN classified 3 or 5 on API 34+, or with no buttons from a mouse or
    * touchpad source; cleared on ACTION_UP, cancel and outside. While set, finger input is
    * reported as touch.
    */
   public boolean isHovering;
   /**
    * True while API 34+ events carry classification 3; such events produce a single change.
    */
   public boolean isStylusInput;
   /**
    * Raw screen position captured at the ACTION_DOWN of a classification 3 event and reused as the
    * screen position of later ones until ACTION_UP.
    */
   public PackedPoint lastStylusPosition;
   /**
    * Both start at -1, so the first single-pointer event, whose tool type cannot be negative,
    * resets the tables.
    */
   public int lastSource = -1;
   public int lastToolType = -1;
   /**
    * Next tracker id to hand out; it starts at 0 and is only ever incremented, even when the
    * tables are cleared, so ids stay unique for the tracker's lifetime.
    */
   public long nextPointerId;
   public final SparseLongArray pointerIds;
   public final HitPathTracker hitPathTracker;
   /**
    * Android ids flagged here are those seen in hover actions or pressed with tool type 3; flagged
    * ids survive their own release in removeStalePointers.
    */
   public final SparseBooleanArray stylusPointers;

   public StylusEventTracker() {
      this.pointerIds = new SparseLongArray();
      this.stylusPointers = new SparseBooleanArray();
      this.changes = new ArrayList();
      this.hitPathTracker = new HitPathTracker(null);
   }

   public final PointerInputChange createPointerData(AndroidComposeView view, MotionEvent event, PackedPoint stylusPositionOverride, int pointerIndex, boolean down) {
      int pointerId = event.getPointerId(pointerIndex);
      SparseLongArray pointerIds = this.pointerIds;
      // A known Android id reuses its tracker id; an unknown one takes nextPointerId, e.g. the
      // first pointer ever seen gets 0 and the counter moves to 1.
      int idIndex = pointerIds.indexOfKey(pointerId);
      long id;
      if (idIndex >= 0) {
         id = pointerIds.valueAt(idIndex);
      } else {
         id = this.nextPointerId;
         this.nextPointerId = 1L + id;
         pointerIds.put(pointerId, id);
      }

      float pressure = event.getPressure(pointerIndex);
      float x = event.getX(pointerIndex);
      float y = event.getY(pointerIndex);
      // Packs x into the high 32 bits and y into the low 32 bits as raw float bits; the mask keeps
      // a negative y from setting bits in the high half.
      long localPosition = (long)Float.floatToRawIntBits(x) << 32 | (long)Float.floatToRawIntBits(y) & 4294967295L;
      long screenPosition;
      long position;
      // Pointer 0 always has raw coordinates; other pointers have them only from API 29, where
      // getRawX(int) exists. Below that, the local position is used as is and the screen position
      // is derived from it.
      if (pointerIndex == 0) {
         // An override replaces the raw screen position; toPointerInputEvent passes
         // lastStylusPosition here for classification 3 events.
         if (stylusPositionOverride != null) {
            screenPosition = stylusPositionOverride.packedValue;
         } else {
            float rawX = event.getRawX();
            float rawY = event.getRawY();
            screenPosition = (long)Float.floatToRawIntBits(rawX) << 32 | (long)Float.floatToRawIntBits(rawY) & 4294967295L;
         }

         // The local position is recomputed from the screen one through the view, so getX and getY
         // feed only localPosition on this path.
         position = view.screenToLocal_MK_Hz9U(screenPosition);
      } else if (Build.VERSION.SDK_INT >= 29) {
         if (stylusPositionOverride != null) {
            screenPosition = stylusPositionOverride.packedValue;
         } else {
            float rawX = event.getRawX(pointerIndex);
            float rawY = event.getRawY(pointerIndex);
            screenPosition = (long)Float.floatToRawIntBits(rawX) << 32 | (long)Float.floatToRawIntBits(rawY) & 4294967295L;
         }

         position = view.screenToLocal_MK_Hz9U(screenPosition);
      } else {
         screenPosition = view.localToScreen_MK_Hz9U(localPosition);
         position = localPosition;
      }

      // pointer type code: 0 unknown, 1 touch, 2 mouse, 3 stylus, 4 eraser
      int toolType = event.getToolType(pointerIndex);
      int type;
      // Android tool type 1 (finger) counts as touch unless the event comes from a mouse or
      // touchpad source, where it becomes type 2, except while isHovering is set and isStylusInput
      // is not. Tool types 2, 3 and 4 become 3, 2 and 4; any other non-zero type becomes 0.
      if (toolType != 0) {
         type = 2;
         if (toolType != 1) {
            if (toolType == 2) {
               type = 3;
            } else if (toolType != 3) {
               type = 4;
               if (toolType != 4) {
                  type = 0;
               }
            }
         } else if (!event.isFromSource(8194) && !event.isFromSource(1048584) || this.isHovering && !this.isStylusInput) {
            type = 1;
         }
      } else {
         type = 0;
      }

      ArrayList historical = new ArrayList(event.getHistorySize());
      int historySize = event.getHistorySize();
      int sample = 0;
      Float positiveScale;
      long panOffset;
      float scaleFactor;

      while(true) {
         // All three are reset at the top of every pass, including the exiting one, so the
         // current-sample code after the loop starts from no scale, zero pan and factor 1.0, not
         // from the last sample.
         positiveScale = null;
         panOffset = 0L;
         scaleFactor = 1.0F;
         if (sample >= historySize) {
            break;
         }

         float historicalX = event.getHistoricalX(pointerIndex, sample);
         float historicalY = event.getHistoricalY(pointerIndex, sample);
         // only finite historical coordinates are recorded
         if ((Float.floatToRawIntBits(historicalX) & Integer.MAX_VALUE) < 2139095040 && (Float.floatToRawIntBits(historicalY) & Integer.MAX_VALUE) < 2139095040) {
            long historicalPosition = (long)Float.floatToRawIntBits(historicalX) << 32 | (long)Float.floatToRawIntBits(historicalY) & 4294967295L;
            long historicalEventTime = event.getHistoricalEventTime(sample);
            // Axis 52 is AXIS_GESTURE_PINCH_SCALE_FACTOR; only a positive reading replaces the
            // default, so a reading of 0 keeps 1.0.
            float historicalScale = event.getHistoricalAxisValue(52, pointerIndex, sample);
            Float boxedScale = historicalScale;
            if (historicalScale > 0.0F) {
               positiveScale = boxedScale;
            }

            if (positiveScale != null) {
               scaleFactor = positiveScale;
            }

            // Pan offsets are filled only for classification 3 on API 29+; the classification is
            // read from the whole event, not per sample.
            if (Build.VERSION.SDK_INT >= 29 && event.getClassification() == 3) {
               float historicalPanX = event.getHistoricalAxisValue(50, pointerIndex, sample);
               float historicalPanY = event.getHistoricalAxisValue(51, pointerIndex, sample);
               panOffset = (long)Float.floatToRawIntBits(historicalPanX) << 32 | (long)Float.floatToRawIntBits(historicalPanY) & 4294967295L;
            }

            // position and rawPosition both get the historical position; samples failing the
            // finite check are dropped, so historical can hold fewer entries than getHistorySize.
            historical.add(new HistoricalChange(historicalEventTime, historicalPosition, scaleFactor, panOffset, historicalPosition));
         }

         ++sample;
      }

      long scrollDelta;
      // Only ACTION_SCROLL fills scrollDelta: horizontal from AXIS_HSCROLL, vertical from negated
      // AXIS_VSCROLL, so a reading of 1.5 packs as -1.5; adding 0.0F turns a negated zero into
      // positive zero.
      if (event.getActionMasked() == 8) {
         float horizontal = event.getAxisValue(10);
         float vertical = -event.getAxisValue(9) + 0.0F;
         scrollDelta = (long)Float.floatToRawIntBits(horizontal) << 32 | (long)Float.floatToRawIntBits(vertical) & 4294967295L;
      } else {
         scrollDelta = 0L;
      }

      int sdk = Build.VERSION.SDK_INT;
      // Classification 5 refreshes the scale from the current values, again only when positive;
      // any other classification leaves 1.0.
      if (sdk >= 29 && event.getClassification() == 5) {
         float scale = event.getAxisValue(52, pointerIndex);
         Float boxedScale = scale;
         if (scale > 0.0F) {
            positiveScale = boxedScale;
         }

         if (positiveScale != null) {
            scaleFactor = positiveScale;
         }
      }

      if (sdk >= 29 && event.getClassification() == 3) {
         float panX = event.getAxisValue(50, pointerIndex);
         float panY = event.getAxisValue(51, pointerIndex);
         panOffset = (long)Float.floatToRawIntBits(panX) << 32 | (long)Float.floatToRawIntBits(panY) & 4294967295L;
      }

      // toPointerInputEvent calls removeStalePointers only after every change is built, so a
      // released pointer's flag and id are still present when read here.
      boolean isStylusPointer = this.stylusPointers.get(event.getPointerId(pointerIndex), false);
      return new PointerInputChange(id, event.getEventTime(), screenPosition, position, down, pressure, type, isStylusPointer, historical, scrollDelta, scaleFactor, panOffset, localPosition);
   }

   public final void removeStalePointers(MotionEvent motionEvent) {
      int actionMasked = motionEvent.getActionMasked();
      boolean released = false;
      // On ACTION_UP or ACTION_POINTER_UP the lifted pointer's entries are deleted, unless it is
      // flagged in stylusPointers, in which case both entries stay.
      if (actionMasked == 1 || actionMasked == 6) {
         int pointerId = motionEvent.getPointerId(motionEvent.getActionIndex());
         if (!this.stylusPointers.get(pointerId, false)) {
            released = true;
         }

         if (released) {
            this.pointerIds.delete(pointerId);
            this.stylusPointers.delete(pointerId);
         }
      }

      // The sweep runs only when the table holds more ids than the event has pointers; e.g. keys
      // 0, 1, 2 against an event with pointers 0 and 2 removes key 1.
      if (this.pointerIds.size() > motionEvent.getPointerCount()) {
         int index = this.pointerIds.size() - 1;

         // Walking from the end keeps removeAt from shifting an unvisited key; a key found among
         // the event's pointers is kept and the walk moves on.
         nextKey:
         while(index >= 0) {
            int key = this.pointerIds.keyAt(index);
            int pointerCount = motionEvent.getPointerCount();

            for(int pointer = 0; pointer < pointerCount; ++pointer) {
               if (motionEvent.getPointerId(pointer) == key) {
                  --index;
                  continue nextKey;
               }
            }

            this.pointerIds.removeAt(index);
            this.stylusPointers.delete(key);
            --index;
         }
      }

   }

   public final void resetOnToolChange(MotionEvent motionEvent) {
      // Only single-pointer events are checked; a change of tool type or source empties both
      // tables but leaves nextPointerId, so later pointers still get fresh ids.
      if (motionEvent.getPointerCount() == 1) {
         int toolType = motionEvent.getToolType(0);
         int source = motionEvent.getSource();
         if (toolType != this.lastToolType || source != this.lastSource) {
            this.lastToolType = toolType;
            this.lastSource = source;
            this.stylusPointers.clear();
            this.pointerIds.clear();
         }
      }

   }

   public final void trackPointerDown(MotionEvent motionEvent) {
      int actionMasked = motionEvent.getActionMasked();
      // ACTION_DOWN and ACTION_POINTER_DOWN register the acting pointer, flagging it when its tool
      // type is 3; ACTION_HOVER_ENTER registers pointer 0. Known ids keep their tracker id, so a
      // repeated down does not renumber a pointer.
      if (actionMasked != 0 && actionMasked != 5) {
         if (actionMasked == 9) {
            int pointerId = motionEvent.getPointerId(0);
            if (this.pointerIds.indexOfKey(pointerId) < 0) {
               this.pointerIds.put(pointerId, this.nextPointerId++);
            }
         }
      } else {
         int actionIndex = motionEvent.getActionIndex();
         int pointerId = motionEvent.getPointerId(actionIndex);
         if (this.pointerIds.indexOfKey(pointerId) < 0) {
            this.pointerIds.put(pointerId, this.nextPointerId++);
            if (motionEvent.getToolType(actionIndex) == 3) {
               this.stylusPointers.put(pointerId, true);
            }
         }
      }

   }

   public final MultiTypeHolder toPointerInputEvent(AndroidComposeView view, MotionEvent motionEvent) {
      int actionMasked = motionEvent.getActionMasked();
      // ACTION_CANCEL and ACTION_OUTSIDE skip conversion: both tables and all flags are cleared
      // and null is returned.
      if (actionMasked != 3 && actionMasked != 4) {
         // The reset must come before trackPointerDown, so a pointer registered for this event is
         // not wiped by a tool or source change in the same event.
         this.resetOnToolChange(motionEvent);
         this.trackPointerDown(motionEvent);
         boolean isHoverAction;
         if (actionMasked != 9 && actionMasked != 7 && actionMasked != 10) {
            isHoverAction = false;
         } else {
            isHoverAction = true;
         }

         boolean isScroll;
         if (actionMasked == 8) {
            isScroll = true;
         } else {
            isScroll = false;
         }

         // Hover enter, move and exit flag the acting pointer, so removeStalePointers keeps its
         // entries when it is lifted.
         if (isHoverAction) {
            SparseBooleanArray stylusPointers = this.stylusPointers;
            stylusPointers.put(motionEvent.getPointerId(motionEvent.getActionIndex()), true);
         }

         int releasedIndex;
         // releasedIndex is 0 for ACTION_UP, the action index for ACTION_POINTER_UP and -1
         // otherwise, so only the lifting pointer is reported as up.
         if (actionMasked != 1) {
            if (actionMasked != 6) {
               releasedIndex = -1;
            } else {
               releasedIndex = motionEvent.getActionIndex();
            }
         } else {
            releasedIndex = 0;
         }

         ArrayList changes = this.changes;
         changes.clear();
         if (motionEvent.getActionMasked() == 0) {
            boolean isGestureDown;
            if (Build.VERSION.SDK_INT >= 34 && (motionEvent.getClassification() == 3 || motionEvent.getClassification() == 5)) {
               isGestureDown = true;
            } else {
               isGestureDown = false;
            }

            boolean isMouseDown;
            if (motionEvent.getButtonState() == 0
               && (motionEvent.isFromSource(8194) || motionEvent.isFromSource(1048584))) {
               isMouseDown = true;
            } else {
               isMouseDown = false;
            }

            if (isGestureDown || isMouseDown) {
               this.isHovering = true;
            }
         }

         // Classification 3 on API 34+ yields one change for pointer 0, never down, whose screen
         // position is the raw point saved at ACTION_DOWN; e.g. a swipe starting at raw (100, 200)
         // keeps reporting (100, 200), and its local position, derived from it, stays fixed too.
         if (Build.VERSION.SDK_INT >= 34 && motionEvent.getClassification() == 3) {
            this.isStylusInput = true;
            if (motionEvent.getActionMasked() == 0) {
               float rawX = motionEvent.getRawX(0);
               float rawY = motionEvent.getRawY(0);
               long rawPosition = (long)Float.floatToRawIntBits(rawX) << 32 | (long)Float.floatToRawIntBits(rawY) & 4294967295L;
               this.lastStylusPosition = new PackedPoint(rawPosition);
            }

            changes.add(this.createPointerData(view, motionEvent, this.lastStylusPosition, 0, false));
         } else {
            this.isStylusInput = false;
            int pointerCount = motionEvent.getPointerCount();

            for(int pointerIndex = 0; pointerIndex < pointerCount; ++pointerIndex) {
               boolean down;
               // A pointer is down unless the action is a hover, it is the lifting pointer, or the
               // event is a scroll with no buttons pressed; e.g. ACTION_POINTER_UP at index 1 with
               // three pointers gives true, false, true.
               if (!isHoverAction && pointerIndex != releasedIndex && (!isScroll || motionEvent.getButtonState() != 0)) {
                  down = true;
               } else {
                  down = false;
               }

               changes.add(this.createPointerData(view, motionEvent, null, pointerIndex, down));
            }
         }

         // ACTION_UP ends the gesture: hover, swipe and saved position are cleared only after the
         // changes are built, so this last batch still uses them.
         if (motionEvent.getActionMasked() == 1) {
            this.isHovering = false;
            this.isStylusInput = false;
            this.lastStylusPosition = null;
         }

         // Pruning runs last so every change above was built while its pointer's id was still
         // mapped.
         this.removeStalePointers(motionEvent);
         motionEvent.getEventTime();
         return new MultiTypeHolder(23, changes, motionEvent);
      } else {
         this.pointerIds.clear();
         this.stylusPointers.clear();
         this.isHovering = false;
         this.isStylusInput = false;
         this.lastStylusPosition = null;
         return null;
      }
   }
}
