/*
 * Wraps an EditProfileViewModel and a fixed index as a no-argument Kotlin function. Each call to
 * invoke sends the view model one singleton option event chosen by the index, then returns Unit.
 */
package app.actionroute;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import editprofile.EditProfileViewModel;
import editprofile.FifthOptionEvent;
import editprofile.FirstOptionEvent;
import editprofile.FourthOptionEvent;
import editprofile.SecondOptionEvent;
import editprofile.ThirdOptionEvent;

public final class ActionInvoker implements Function0 {

    public final int index;

    public final EditProfileViewModel target;

    public ActionInvoker(EditProfileViewModel editProfileViewModel, int index) {
        this.index = index;
        this.target = editProfileViewModel;
    }

    @Override
    public final Object invoke() {
        // Indexes 0 to 3 select the first to fourth events. Any other value, including negatives
        // or 5 and above, falls to the default and sends FifthOptionEvent, so index 7 behaves like
        // index 4.
        switch (this.index) {
            case 0:
                this.target.handleEvent(FirstOptionEvent.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                this.target.handleEvent(SecondOptionEvent.INSTANCE);
                return Unit.INSTANCE;
            case 2:
                this.target.handleEvent(ThirdOptionEvent.INSTANCE);
                return Unit.INSTANCE;
            case 3:
                this.target.handleEvent(FourthOptionEvent.INSTANCE);
                return Unit.INSTANCE;
            default:
                this.target.handleEvent(FifthOptionEvent.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
