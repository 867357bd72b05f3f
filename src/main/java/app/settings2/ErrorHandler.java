/*
 * Handles a Throwable as a one-argument callback tied to a QueueUseCase. The branch is picked by
 * an id fixed at construction. Id 0 logs the error, enqueues BoxAlignment, and then disposes the
 * queue's current subscription if one exists. Every other id only enqueues BoxAlignment. Both
 * branches return Unit.
 */
package app.settings2;

import app.dispatch3.QueueUseCase;
import app.log.Logger2;
import lw.DisposableUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ErrorHandler implements Function1 {
    public final int switchingField;
    public final QueueUseCase $dataStore;

    public ErrorHandler(QueueUseCase queueUseCase, int i) {
        this.switchingField = i;
        this.$dataStore = queueUseCase;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int switchingField = this.switchingField;
        // The cast runs before the switch, so a non-Throwable argument fails for every id.
        Throwable throwable = (Throwable) obj;
        switch (switchingField) {
            case 0:
                Logger2.INSTANCE.log(throwable);
                BoxAlignment boxAlignment = BoxAlignment.INSTANCE;
                QueueUseCase queueUseCase = this.$dataStore;
                queueUseCase.enqueue(boxAlignment);
                // Read after the enqueue; a null field means there is no subscription to dispose,
                // so the dispose step is skipped.
                io.reactivex.rxjava3.disposables.Disposable disposable = (io.reactivex.rxjava3.disposables.Disposable) queueUseCase.disposable;
                if (disposable != null) {
                    DisposableUtils.dispose(disposable);
                }
                return Unit.INSTANCE;
            default:
                BoxAlignment defaultAlignment = BoxAlignment.INSTANCE;
                this.$dataStore.enqueue(defaultAlignment);
                return Unit.INSTANCE;
        }
    }
}
