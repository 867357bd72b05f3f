/*
 * Error callback for a queue use case. In both modes it takes a Throwable and dispatches
 * PackDataStore.INSTANCE to the use case. Mode 0 first logs the throwable and afterwards disposes
 * the pending subscription; any other mode only dispatches.
 */
package app.notifications.settings;

import app.dispatch3.QueueUseCase;
import app.log.Logger2;
import app.reactive.disposal.DisposableUtils;
import app.reactive.observers.Disposable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PermissionResultHandler implements Function1 {
    public final int switchingField;
    public final QueueUseCase viewModel;

    public PermissionResultHandler(QueueUseCase queueUseCase, int switchingField) {
        this.switchingField = switchingField;
        this.viewModel = queueUseCase;
    }

    public final Object invoke(Object obj) {
        int variant = this.switchingField;
        // The cast happens before the switch, so an argument that is not a Throwable fails in both
        // modes.
        Throwable throwable = (Throwable) obj;
        switch (variant) {
            case 0:
                Logger2.Logger2.logThrowable(throwable);
                PackDataStore packDataStore = PackDataStore.INSTANCE;
                QueueUseCase queueUseCase = this.viewModel;
                queueUseCase.dispatch(packDataStore);
                // Disposal comes after the dispatch, and a null pending subscription is skipped.
                Disposable disposable2 = (Disposable) queueUseCase.pendingDisposable;
                if (disposable2 != null) {
                    DisposableUtils.dispose(disposable2);
                }
                return Unit.INSTANCE;
            default:
                PackDataStore packDataStore2 = PackDataStore.INSTANCE;
                this.viewModel.dispatch(packDataStore2);
                return Unit.INSTANCE;
        }
    }
}
