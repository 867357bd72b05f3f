/*
 * Wires a source and a notifier to one observer. The observer is wrapped in a
 * TakeUntilMainSubscriber, and a Disposable2 joins that wrapper with other. The wrapper gets main
 * before anything subscribes; then the notifier is subscribed through a Delegate holding main, and
 * only after that the source, with main as its observer.
 */
package rx.operators;

import app.coroutine2.Delegate;
import observers.TakeUntilMainSubscriber;
import reactive.Observable;
import reactive.ObservableSource;
import reactive.Observer;
import share.ShareFlowAdapter;
import subscriptions.Disposable2;

public final class TakeUntilOperator extends SortRenderer {

    public final ShareFlowAdapter other;

    public final Observable notifier;

    public TakeUntilOperator(CacheOwner cacheOwner, ShareFlowAdapter other, Observable notifier) {
        super(cacheOwner);
        this.other = other;
        this.notifier = notifier;
    }

    @Override
    public final void subscribeActual(Observer observer) {
        TakeUntilMainSubscriber parent = new TakeUntilMainSubscriber(observer);
        Disposable2 main = new Disposable2(parent, other);
        parent.onSubscribe(main);
        Delegate delegate = new Delegate(5, main);
        ((ObservableSource) notifier).subscribe(delegate);
        ((ObservableSource) source).subscribe(main);
    }
}
