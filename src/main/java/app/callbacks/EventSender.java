/*
 * Binds a view model and a kind number into a no-argument click handler that sends one fixed event
 * to that view model. Kinds 0 to 16 each map to a singleton event, and several share one: 0, 2 and
 * 4 send BackClicked, 1, 6, 7, 10, 15 and 16 send CloseClicked, 3 and 11 send RepeatDaysClicked,
 * and 5 and 14 send TimeClicked. Kind 8 sends DoneClicked, and 9, 12 and 13 send DeleteClicked,
 * ToggleClicked and SaveClicked. Any other kind, such as 17 or -1, falls to the default and also
 * sends DoneClicked.
 */
package app.callbacks;

import app.operators.BackClicked;
import app.operators.CloseClicked;
import app.operators.CoursePlaybackViewModel;
import app.operators.DeleteClicked;
import app.operators.DoneClicked;
import app.operators.RepeatDaysClicked;
import app.operators.SaveClicked;
import app.operators.TimeClicked;
import app.operators.ToggleClicked;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EventSender implements Function0 {
    public final /* synthetic */ int kind;
    /**
     * Receives every event and is never replaced after construction.
     */
    public final /* synthetic */ CoursePlaybackViewModel viewModel;

    public /* synthetic */ EventSender(CoursePlaybackViewModel coursePlaybackViewModel, int kind) {
        this.kind = kind;
        this.viewModel = coursePlaybackViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.viewModel.send(BackClicked.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                this.viewModel.send(CloseClicked.INSTANCE);
                return Unit.INSTANCE;
            case 2:
                this.viewModel.send(BackClicked.INSTANCE);
                return Unit.INSTANCE;
            case 3:
                this.viewModel.send(RepeatDaysClicked.INSTANCE);
                return Unit.INSTANCE;
            case 4:
                this.viewModel.send(BackClicked.INSTANCE);
                return Unit.INSTANCE;
            case 5:
                this.viewModel.send(TimeClicked.INSTANCE);
                return Unit.INSTANCE;
            case 6:
                this.viewModel.send(CloseClicked.INSTANCE);
                return Unit.INSTANCE;
            case 7:
                this.viewModel.send(CloseClicked.INSTANCE);
                return Unit.INSTANCE;
            case 8:
                this.viewModel.send(DoneClicked.INSTANCE);
                return Unit.INSTANCE;
            case 9:
                this.viewModel.send(DeleteClicked.INSTANCE);
                return Unit.INSTANCE;
            case 10:
                this.viewModel.send(CloseClicked.INSTANCE);
                return Unit.INSTANCE;
            case 11:
                this.viewModel.send(RepeatDaysClicked.INSTANCE);
                return Unit.INSTANCE;
            case 12:
                this.viewModel.send(ToggleClicked.INSTANCE);
                return Unit.INSTANCE;
            case 13:
                this.viewModel.send(SaveClicked.INSTANCE);
                return Unit.INSTANCE;
            case 14:
                this.viewModel.send(TimeClicked.INSTANCE);
                return Unit.INSTANCE;
            case 15:
                this.viewModel.send(CloseClicked.INSTANCE);
                return Unit.INSTANCE;
            case 16:
                this.viewModel.send(CloseClicked.INSTANCE);
                return Unit.INSTANCE;
            default:
                this.viewModel.send(DoneClicked.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
