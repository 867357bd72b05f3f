/*
 * At class load, builds a table indexed by enum ordinal in which Reminder maps to 1 and every
 * other type stays 0. If the constant is missing, the error is caught and the table stays all
 * zeros.
 */
package app.notification.local;

import org.quasania.android.notifications.local.scheduler.NotificationData;

// Maps NotificationData.Type ordinals to switch branches.
public abstract class ReminderTypeMapping {
    public static final int[] $SwitchMap$org$wakingup$android$notifications$local$scheduler$NotificationData$Type;

    static {
        int[] mapping = new int[NotificationData.Type.values().length];
        try {
            mapping[NotificationData.Type.Reminder.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$org$wakingup$android$notifications$local$scheduler$NotificationData$Type = mapping;
    }
}
