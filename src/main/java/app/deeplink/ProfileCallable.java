/*
 * Callable that wraps, in a Single, a DeferredDeepLink built from the user's subscription state.
 * Mode 0 reads the model directly, so it needs a non-null model. Any other mode treats a null
 * model as not subscribed.
 */
package app.deeplink;

import io.reactivex.rxjava3.core.Single;
import app.serialization.UserModel;

import java.util.concurrent.Callable;

public final class ProfileCallable implements Callable {

    public final UserModel source;

    public ProfileCallable(UserModel source, int mode) {
        this.mode = mode;
        this.source = source;
    }

    public final int mode;

    @Override
    public final Object call() {
        switch (this.mode) {
            case 0:
                return Single.just(new DeferredDeepLink(this.source.isSubscribed()));
            default:
                UserModel userModel = this.source;
                return Single.just(new DeferredDeepLink(userModel != null && userModel.isSubscribed()));
        }
    }
}
