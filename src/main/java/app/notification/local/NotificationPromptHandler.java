/*
 * Serves as a two-mode callback for the local notification manager. Mode 0 handles a boolean
 * result, and any other mode handles notification attributes. Both modes dispose a subscription
 * held on the manager, and the attributes mode also stores a replacement, so the manager's
 * disposable fields are state shared with these calls. The attributes mode can show a mismatch
 * prompt when system notifications are off while an in-app notification type is on.
 */
package app.notification.local;

import android.content.Context;

import app.compose.ConfigFileProvider;
import dialogs.DialogNavigator;
import app.display.InfoMessage;
import app.downloads.ObjectAdapter;
import app.navigation9.SwitchCallback;
import org.quasania.android.notifications.local.scheduler.NotificationType;
import app.prompts.NotificationMismatchDialog;
import app.reactive.disposal.DisposableUtils;
import app.reactive.observers.Disposable;
import app.reactive.single.Single;
import app.remote.MomentSettingsData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.quasania.android.analytics.events.PromptNotificationMismatch;

public final class NotificationPromptHandler implements Function1 {
    /**
     * Picks the branch in invoke. With 0 the argument must be a Boolean, and with any other value
     * it must be LocalNotificationManagerAttributes; any other type fails the cast.
     */
    public final int switchingField;
    public final LocalNotificationManager viewModel;
    public final Context context;

    public NotificationPromptHandler(LocalNotificationManager localNotificationManager, Context context, int switchingField) {
        this.switchingField = switchingField;
        this.viewModel = localNotificationManager;
        this.context = context;
    }

    public final Object invoke(Object obj) {
        switch (this.switchingField) {
            case 0:
                LocalNotificationManager localNotificationManager = this.viewModel;
                // A false result shows a message pointing the user to settings, and true shows
                // nothing. A null argument fails when it is unboxed.
                if (!((Boolean) obj).booleanValue()) {
                    localNotificationManager.displayInfoManager.show(new InfoMessage(org.quasania.android.R.string.enable_notification_manually, null, org.quasania.android.R.string.settings, null, null, 502), new ConfigFileProvider(this.viewModel, this.context));
                }
                // The permission-request subscription is disposed whether the result was true or
                // false.
                Disposable disposable = localNotificationManager.permissionRequestDisposable;
                if (disposable != null) {
                    DisposableUtils.dispose(disposable);
                }
                return Unit.INSTANCE;
            default:
                LocalNotificationManagerAttributes localNotificationManagerAttributes = (LocalNotificationManagerAttributes) obj;
                // Skipped attributes return before any subscription is touched, so the current
                // status subscription keeps running.
                if (localNotificationManagerAttributes.shouldSkip) {
                    return Unit.INSTANCE;
                }
                boolean isEnable = localNotificationManagerAttributes.isEnable;
                // The earlier status subscription is disposed before a new one starts, so this
                // field keeps only the newest update subscribed.
                Disposable disposable2 = this.viewModel.notificationStatusDisposable;
                if (disposable2 != null) {
                    DisposableUtils.dispose(disposable2);
                }
                Single single = this.viewModel.updateSystemRemoteNotifications.execute(isEnable);
                NotificationManagerCallback callback = new NotificationManagerCallback(this.viewModel, 1);
                ObjectAdapter objectAdapter = new ObjectAdapter(28, callback);
                SwitchCallback switchCallback = new SwitchCallback(27);
                ObjectAdapter objectAdapter2 = new ObjectAdapter(29, switchCallback);
                // The subscriber pairs a success handler that calls back into the manager with a
                // separate error handler. It is saved on the manager so the next call can cancel
                // it.
                Disposable disposable3 = new Disposable(1, objectAdapter, objectAdapter2);
                single.subscribe(disposable3);
                this.viewModel.notificationStatusDisposable = disposable3;
                // The remote update above always starts, but no prompt is shown once a warning has
                // been counted. For example, warningCount 0 can prompt, while 1 or 2 cannot.
                if (localNotificationManagerAttributes.warningCount >= 1) {
                    return Unit.INSTANCE;
                }
                MomentSettingsData momentSettingsModel = localNotificationManagerAttributes.permissionModel;
                boolean momentEnabled = momentSettingsModel.momentEnabled;
                boolean reminderEnabled = momentSettingsModel.reminderEnabled;
                boolean quoteEnabled = momentSettingsModel.quoteEnabled;
                // The first enabled type, in this order, decides which mismatch prompt is shown.
                NotificationType notificationType;
                // Every branch needs isEnable to be false, so with system notifications on the
                // type is null and nothing is shown. Example: moment off, quote on, reminder on
                // and isEnable false gives Quote.
                if (momentEnabled && !isEnable) {
                    notificationType = NotificationType.Moment;
                } else if (quoteEnabled && !isEnable) {
                    notificationType = NotificationType.Quote;
                } else if (reminderEnabled && !isEnable) {
                    notificationType = NotificationType.Reminder;
                } else {
                    notificationType = null;
                }
                if (notificationType != null) {
                    // The event records all three flags, not just the type that was chosen.
                    this.viewModel.analyticsManager.logEvent(new PromptNotificationMismatch(PromptNotificationMismatch.PromptAction.DISPLAY, momentEnabled, reminderEnabled, quoteEnabled));
                    this.viewModel.updateNotificationMismatchCounter(false);
                    DialogNavigator.open(this.viewModel.dialogNavigator, new NotificationMismatchDialog(this.viewModel, notificationType, momentSettingsModel, this.context));
                }
                return Unit.INSTANCE;
        }
    }
}
