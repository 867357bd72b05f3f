/*
 * Captures a list of pointer changes with an optional event source and, once at construction,
 * derives classification, button state, meta state and an event type from the MotionEvent reached
 * through that source. With no source, or no MotionEvent behind it, the three states are 0 and the
 * type comes from scanning the changes.
 */
package app.input.pointer;

import android.os.Build;
import android.view.MotionEvent;

import app.media4.MediaHelper;

import java.util.List;

import webbridge.MultiTypeHolder;

public final class PointerEventSnapshot {
   public final List changes;
   public final MediaHelper eventSource;
   public final int classification;
   public final int buttonState;
   public final int metaState;
   public int eventType;

   public PointerEventSnapshot(List changes, MediaHelper eventSource) {
      this.changes = changes;
      this.eventSource = eventSource;
      int sdk = Build.VERSION.SDK_INT;
      int type = 0;
      MotionEvent classifiedEvent;
      int classification;
      // getClassification exists only from API 29, so older devices and missing events record 0.
      if (sdk >= 29 && (classifiedEvent = this.getMotionEvent()) != null) {
         classification = classifiedEvent.getClassification();
      } else {
         classification = 0;
      }

      this.classification = classification;
      MotionEvent buttonEvent = this.getMotionEvent();
      this.buttonState = buttonEvent != null ? buttonEvent.getButtonState() : 0;
      MotionEvent metaEvent = this.getMotionEvent();
      this.metaState = metaEvent != null ? metaEvent.getMetaState() : 0;
      MotionEvent motionEvent = this.getMotionEvent();
      if (motionEvent != null) {
         boolean isPan = sdk >= 29 && motionEvent.getClassification() == 3;
         boolean isPinch = sdk >= 29 && motionEvent.getClassification() == 5;
         // event type depends on the action and, for gestures, on the classification
         switch(motionEvent.getActionMasked()) {
            case 0:
               // Example: ACTION_DOWN gives 10 under classification 3, 7 under classification 5,
               // otherwise 1; ACTION_POINTER_DOWN differs only by giving 8 instead of 7 under
               // classification 5.
               type = isPan ? 10 : (isPinch ? 7 : 1);
               break;
            case 1:
               type = isPan ? 12 : (isPinch ? 9 : 2);
               break;
            case 2:
            case 7:
               type = isPan ? 11 : (isPinch ? 8 : 3);
               break;
            case 5:
               type = isPan ? 10 : (isPinch ? 8 : 1);
               break;
            case 6:
               type = isPan ? 12 : (isPinch ? 8 : 2);
               break;
            case 8:
               type = 6;
               break;
            case 9:
               type = 4;
               break;
            case 10:
               type = 5;
               break;
            default:
               break;
         }
      } else {
         // Fallback: the first change that is a release gives 2 and the first press gives 1,
         // whichever comes first; an empty list, or one with neither, leaves 3.
         type = 3;
         int size = changes.size();

         for(int index = 0; index < size; ++index) {
            PointerChange change = (PointerChange)changes.get(index);
            if (PointerChangeFilter.isRelease(change)) {
               type = 2;
               break;
            }

            if (PointerChangeFilter.isPress(change)) {
               type = 1;
               break;
            }
         }
      }

      this.eventType = type;
   }

   /**
    * Returns null for a null source; otherwise casts the source's data to MultiTypeHolder and its
    * secondary value to MotionEvent, so any other stored type throws ClassCastException.
    */
   public final MotionEvent getMotionEvent() {
      MediaHelper eventSource = this.eventSource;
      if (eventSource != null) {
         return (MotionEvent)((MultiTypeHolder)eventSource.data).secondary;
      }

      return null;
   }
}
