/*
 * Handles the result of loading the user before an invite is redeemed, posting events to the view
 * model's event stream. Type 0 receives an Optional2 holding the user, and any other type receives
 * a Throwable. A subscribed user leads to RedeemInvite with the stored invite code and course
 * hash, and an unsubscribed user to the unsubscribed-user error. A load failure is logged and
 * still posts RedeemInvite with the same code and hash.
 */
package app.navigation7;

import androidx.lifecycle.i0_2;
import app.ui.compose5.ComposeUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import logging.Logger2;
import app.util.optional.Optional2;
import app.serialization.UserModel;

public final class CaldeLixResultHandler implements Function1 {
    // 0 handles the loaded user, any other value handles a failure.
    public final int type;
    public final MainTabsViewModel viewModel;
    public final String inviteCode;
    public final String courseHash;

    /**
     * Arguments come in the order view model, invite code, course hash, then type.
     */
    public CaldeLixResultHandler(MainTabsViewModel mainTabsViewModel, String str, String str2, int i) {
        this.type = i;
        this.viewModel = mainTabsViewModel;
        this.inviteCode = str;
        this.courseHash = str2;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.type) {
            case 0:
                {
                    i0_2 events = this.viewModel.events;
                    UserModel user = (UserModel) ((Optional2) obj).getValue();
                    // An empty optional posts no event at all.
                    if (user != null) {
                        if (user.isSubscribed) {
                            ComposeUtils.post(events, new RedeemInvite(this.inviteCode, this.courseHash));
                        } else {
                            ComposeUtils.post(events, new RedeemInviteErrorUnsubscribedUser(null));
                        }
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    Throwable throwable = (Throwable) obj;
                    Logger2.tree.error(throwable);
                    ComposeUtils.post(this.viewModel.events, new RedeemInvite(this.inviteCode, this.courseHash));
                    return Unit.INSTANCE;
                }
        }
    }
}
