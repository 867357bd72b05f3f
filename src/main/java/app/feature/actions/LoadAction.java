/*
 * Function0 that starts one Completable for a content id and adds its subscription to the
 * handler's CompositeDisposable. Kind 0 runs caldeLixRepository with CaldeLixDayParams(null,
 * contentId), and any other kind runs contentRepository.execute(contentId). ReloadRunnable
 * receives completion and ErrorLogger receives errors, and both clear the handler's disposables.
 */
package app.feature.actions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import disposables.CompositeDisposable;
import app.home.ListenerAdapter;
import app.rx.Completable;
import app.util3.ViewUtilsKt;
import caldelix.CaldeLixDayParams;

public final class LoadAction implements Function0 {
    public final int kind;
    public final ContentActionHandler handler;
    public final String contentId;

    public LoadAction(ContentActionHandler handler, String contentId, int kind) {
        this.kind = kind;
        this.handler = handler;
        this.contentId = contentId;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                ContentActionHandler handler = this.handler;
                CompositeDisposable compositeDisposable = handler.disposables;
                // The repository call only builds the Completable; nothing runs until
                // subscribeCompletable subscribes to it.
                Completable completable = handler.caldeLixRepository.execute(new CaldeLixDayParams(null, this.contentId));
                // The kind numbers given to ReloadRunnable and ErrorLogger do not change their
                // behavior, because every branch in both does the same.
                ReloadRunnable reloadRunnable = new ReloadRunnable(handler, 1);
                ErrorLogger errorLogger = new ErrorLogger(handler, 1);
                // The subscription is added to the composite so that clearing handler.disposables,
                // as both callbacks do, reaches it. The only difference between the two branches
                // is the ListenerAdapter tag, 26 here versus 25 below.
                compositeDisposable.add(ViewUtilsKt.subscribeCompletable(completable, reloadRunnable, new ListenerAdapter(errorLogger, 26)));
                return Unit.INSTANCE;
            }
            default: {
                ContentActionHandler handler = this.handler;
                CompositeDisposable compositeDisposable = handler.disposables;
                // Here the bare content id goes to contentRepository instead of being wrapped in
                // CaldeLixDayParams.
                Completable completable = handler.contentRepository.execute(this.contentId);
                ReloadRunnable reloadRunnable = new ReloadRunnable(handler, 0);
                ErrorLogger errorLogger = new ErrorLogger(handler, 0);
                compositeDisposable.add(ViewUtilsKt.subscribeCompletable(completable, reloadRunnable, new ListenerAdapter(errorLogger, 25)));
                return Unit.INSTANCE;
            }
        }
    }
}
