/*
 * Returns one of five prebuilt values each time call() runs, chosen by the type fixed at
 * construction. The cases return different types (Completables, a result, a Flowable, a Single),
 * so a caller must know which type it built before using the result.
 */
package app.navigation7;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;
import logging.Logger2;
import reactive.Completable;
import reactive.Flowable;
import reactive.Single;
import app.widget.subscribe.CtaHidden;
import app.quatatix.UserSession;
import app.work.PinnedItemsResult;

public final class CaldeLixCallable implements Callable {
    // Selects which value call() produces.
    public final int type;

    public CaldeLixCallable(int i) {
        this.type = i;
    }

    @Override
    public final Object call() {
        switch (this.type) {
            // Type 0 gives a 30 second timer and type 1 a 10 second one.
            case 0:
                return Completable.timer(30L, TimeUnit.SECONDS);
            case 1:
                return Completable.timer(10L, TimeUnit.SECONDS);
            case 2:
                // The log line is written during call(), when the value is requested.
                Logger2.tree.log("Finished synchronizing user pinned items with remote");
                return PinnedItemsResult.success();
            case 3:
                return Flowable.just(CtaHidden.INSTANCE);
            default:
                return Single.just(UserSession.INSTANCE);
        }
    }
}
