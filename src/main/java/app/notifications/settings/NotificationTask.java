/*
 * Runs one of two actions chosen by switchingField, using two untyped arguments whose expected
 * types depend on the mode. Mode 0 treats first as a queue use case and second as a moment
 * settings model. It logs a setting event, then disposes the use case's pending subscription. Any
 * other mode treats first as a reminder string and second as a receiver. It logs a reschedule
 * message, then disposes the receiver's pending debounce.
 */
package app.notifications.settings;

import app.dispatch3.QueueUseCase;
import app.log.Logger2;
import app.moments.MomentSettingsModel;
import app.reactive.actions.ActionTask;
import app.reactive.disposal.DisposableUtils;
import app.reactive.observers.Disposable;
import app.receiver.ReceiverLogger;
import app.text.ConcatHelpers;

import org.quasania.android.analytics.AnalyticsManager;
import org.quasania.android.analytics.events.SettingMoment;
import org.quasania.android.notifications.local.LocalNotificationReceiver;

public final class NotificationTask implements ActionTask {
    public final int switchingField;
    public final Object first;
    public final Object second;

    public NotificationTask(int switchingField, Object first, Object second) {
        this.switchingField = switchingField;
        this.first = first;
        this.second = second;
    }

    public final void run() {
        int variant = this.switchingField;
        Object second = this.second;
        // The arguments are cast only inside each branch, so a wrong type fails only for the mode
        // that uses it.
        Object first = this.first;
        switch (variant) {
            case 0:
                QueueUseCase queueUseCase = (QueueUseCase) first;
                MomentSettingsModel momentSettingsModel = (MomentSettingsModel) second;
                ((AnalyticsManager) queueUseCase.analytics).logEvent(new SettingMoment(momentSettingsModel));
                // A null pending subscription is skipped. The analytics event has already been
                // logged either way.
                Disposable disposable = (Disposable) queueUseCase.pendingDisposable;
                if (disposable != null) {
                    DisposableUtils.dispose(disposable);
                    return;
                }
                return;
            default:
                String reminder = (String) first;
                LocalNotificationReceiver localNotificationReceiver = (LocalNotificationReceiver) second;
                ReceiverLogger receiverLogger = LocalNotificationReceiver.logger;
                Logger2.Logger2.logMessage(ConcatHelpers.concat("Rescheduled reminder ", reminder));
                // A null debounce is skipped, and the reschedule message is logged before this
                // check.
                Disposable disposable2 = localNotificationReceiver.pendingDebounce;
                if (disposable2 != null) {
                    DisposableUtils.dispose(disposable2);
                    return;
                }
                return;
        }
    }
}
