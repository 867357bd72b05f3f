/*
 * Holds pointer helpers: a default tap handler taken from CoursePlaybackViewModel, and a check of
 * whether a pointer event came from a mouse or a touchpad.
 */
package app.actions;

import app.functions.FunctionAdapter;
import app.input.pointer.PointerChange;
import app.input.pointer.PointerEventSnapshot;

import android.view.InputEvent;

public abstract class PointerUtils {
    public static final FunctionAdapter defaultTap = CoursePlaybackViewModel.tapHandler;

    // Checks the first change whose type is not 2: its event must come from a mouse (8194) or a touchpad (1048584)
    public static final boolean isFromMouseOrTouch(PointerEventSnapshot pointerEventSnapshot) {
        // The loop breaks at the first change that is not type 2; an empty list, or one holding
        // only type-2 changes, returns true without looking at the motion event.
        for (PointerChange pointerChange : pointerEventSnapshot.changes) {
            if (pointerChange.type != 2) {
                InputEvent androidEvent = pointerEventSnapshot.getMotionEvent();
                // A missing motion event counts as not matching the source.
                if (androidEvent == null || !androidEvent.isFromSource(8194)) {
                    androidEvent = pointerEventSnapshot.getMotionEvent();
                    if (androidEvent == null || !androidEvent.isFromSource(1048584)) {
                        return false;
                    }
                }
                break;
            }
        }
        return true;
    }
}
