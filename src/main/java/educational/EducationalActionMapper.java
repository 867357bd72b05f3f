/*
 * Maps an interaction on an educational screen to an analytics action, where a skip wins over any
 * swipe direction.
 */
package educational;

import org.quasania.android.analytics.events.ButtonPress.Type.ProdEducational.Action;

import app.onboarding6.SwipeDirection;

public abstract class EducationalActionMapper {
    public static final Action mapAction(boolean skipped, SwipeDirection swipeDirection) {
        if (skipped) {
            return Action.Skip;
        }
        if (swipeDirection == SwipeDirection.SwipeForward) {
            return Action.SwipeForward;
        }
        if (swipeDirection == SwipeDirection.SwipeBackward) {
            return Action.SwipeBackward;
        }
        // A null direction, or any other one, falls through to Continue.
        return Action.Continue;
    }
}
