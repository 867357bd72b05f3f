/*
 * Runs one of four context-based actions, picked by kind, each time it is invoked. Kind 0 returns
 * the result of ContextHelpers.createAnalyticsHost. Kinds 1 and 2 return a datastore File under
 * firebaseSessions after passing it to FileUtils.createIfMissing. Kind 3, or any other value,
 * opens the app's notification settings and returns Unit.
 */
package app.compose;

import android.content.Context;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.android.context.ViewHelper;
import app.files.FileUtils;
import app.notification.local.LocalNotificationManager;
import app.storage2.ContextHelpers;

public final class ConfigFileProvider implements Function0 {
    public final int kind;
    public final Context context;

    public ConfigFileProvider(Context context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return ContextHelpers.createAnalyticsHost(context);
            case 1: {
                Context context = this.context;
                // The file goes through createIfMissing before it is returned, on every invocation
                // of this kind.
                File file = ViewHelper.datastoreFile(context, "firebaseSessions/sessionConfigsDataStore.data");
                FileUtils.createIfMissing(file);
                return file;
            }
            case 2: {
                Context context = this.context;
                File file = ViewHelper.datastoreFile(context, "firebaseSessions/sessionDataStore.data");
                FileUtils.createIfMissing(file);
                return file;
            }
            default:
                LocalNotificationManager.openAppNotificationSettings(context);
                return Unit.INSTANCE;
        }
    }

    /**
     * Builds kind 3, the notification-settings action, around the given context.
     */
    public ConfigFileProvider(LocalNotificationManager notificationManager, Context context) {
        this.kind = 3;
        this.context = context;
    }
}
