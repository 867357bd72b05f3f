/*
 * Wraps a CourseTrackPresenter in a no-argument callback that dispatches one fixed action chosen
 * at construction. Kind 0 resumes, kind 1 pauses, and any other value stops.
 */
package app.compose.content;

import app.quatatix.CourseTrackPresenter;
import app.quatatix.PauseAction;
import app.quatatix.ResumeAction;
import app.quatatix.StopAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DispatchAction implements Function0 {
    public final int kind;
    public final CourseTrackPresenter target;

    public DispatchAction(CourseTrackPresenter courseTrackPresenter, int i) {
        this.kind = i;
        this.target = courseTrackPresenter;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i2 = this.kind;
        CourseTrackPresenter courseTrackPresenter = this.target;
        // Each call dispatches exactly one action object and returns Unit. Repeated calls dispatch
        // the same action again.
        switch (i2) {
            case 0:
                courseTrackPresenter.dispatch(ResumeAction.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                courseTrackPresenter.dispatch(PauseAction.INSTANCE);
                return Unit.INSTANCE;
            default:
                courseTrackPresenter.dispatch(StopAction.INSTANCE);
                return Unit.INSTANCE;
        }
    }

}
