/*
 * Performs one fixed action, chosen by messageIndex, each time run is called. Most indices write a
 * fixed message to Logger2.DEFAULT. Index 10 calls the analytics logger's
 * logUserAttributesUpdated, while 18 and 19 call LoggersInitializer's subscribeLoggers and
 * runEmptyAction. Any index outside 0 to 28 does nothing. The index is fixed at construction, so
 * one instance always repeats the same action.
 */
package app.migration;

import app.log.Logger2;
import app.tasks.ActionTask;

import org.quasania.android.analytics.logger.AppsFlyerLoggerImpl;
import org.quasania.android.initializers.LoggersInitializer;

public final class MigrationLogTask implements ActionTask {
    /**
     * Chosen by the caller and never changed; it decides which branch run takes, so for example 24
     * logs "Updated packs".
     */
    public final int messageIndex;

    /**
     * Accepts any int; a value outside 0 to 28 is stored as given and later makes run do nothing.
     */
    public MigrationLogTask(int i) {
        this.messageIndex = i;
    }

    private final void doNothing() {
    }

    @Override
    public final void run() {
        // Each case returns straight away, so exactly one action runs per call and there is no
        // fall-through between cases.
        switch (messageIndex) {
            case 0:
                Logger2.DEFAULT.log("Migration completed");
                return;
            case 1:
                Logger2.DEFAULT.log("Remote configuration updated");
                return;
            case 2:
                Logger2.DEFAULT.log("Saved remote notification");
                return;
            case 3:
                Logger2.DEFAULT.log("Sleep settings bottom sheet dismiss event data saved");
                return;
            case 4:
                Logger2.DEFAULT.log("Open access started displayed");
                return;
            case 5:
                Logger2.DEFAULT.log("Removed downloaded sessions");
                return;
            case 6:
                Logger2.DEFAULT.log("Scheduled save playback progress");
                return;
            case 7:
                Logger2.DEFAULT.log("Download settings updated successfully");
                return;
            case 8:
                Logger2.DEFAULT.log("Restored purchases");
                return;
            case 9:
                Logger2.DEFAULT.log("Playback progress saved");
                return;
            // Unlike its neighbours, this case logs no text of its own; it delegates to the
            // analytics logger's static method.
            case 10:
                AppsFlyerLoggerImpl.logUserAttributesUpdated();
                return;
            case 11:
                Logger2.DEFAULT.log("Saved invite link in cache");
                return;
            case 12:
                Logger2.DEFAULT.log("Content updated successfully");
                return;
            case 13:
                Logger2.DEFAULT.log("Worker updateReflections completed");
                return;
            case 14:
                Logger2.DEFAULT.log("Cleared ExtendedPracticeSettingsDismissEventModel");
                return;
            case 15:
                Logger2.DEFAULT.log("Extended practice settings dismiss event data saved");
                return;
            case 16:
                Logger2.DEFAULT.log("Sleep settings bottom sheet dismiss event data saved");
                return;
            case 17:
                Logger2.DEFAULT.log("Cleared BelneVioDismissEventModel");
                return;
            // Indices 18 and 19 also bypass Logger2 and call into LoggersInitializer instead of
            // logging a message.
            case 18:
                LoggersInitializer.subscribeLoggers();
                return;
            case 19:
                LoggersInitializer.runEmptyAction();
                return;
            case 20:
                Logger2.DEFAULT.log("Home widgets loaded");
                return;
            case 21:
                Logger2.DEFAULT.log("Mark today's moment completed");
                return;
            case 22:
                Logger2.DEFAULT.log("Updated Algolia Search Keys");
                return;
            case 23:
                Logger2.DEFAULT.log("Suggestions updated from remote");
                return;
            case 24:
                Logger2.DEFAULT.log("Updated packs");
                return;
            case 25:
                Logger2.DEFAULT.log("Scheduled cache clearing (ScreenBlurBackground)");
                return;
            case 26:
                Logger2.DEFAULT.log("Refreshed user agenda settings");
                return;
            case 27:
                Logger2.DEFAULT.log("Background updates finished");
                return;
            case 28:
                Logger2.DEFAULT.log("Updated periodic reflections scheduler");
                return;
            // Negative indices and any above 28 reach here and return without logging or calling
            // anything.
            default:
                return;
        }
    }
}
