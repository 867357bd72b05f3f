/*
 * Runs one download-related action on OfflineContentManager, chosen by mode and given a quality
 * flag. Modes 0 and 2 both schedule through garraFenTrackScheduler, mode 1 returns the result of
 * syncAllFiles, and any other mode enqueues a unique periodic DownloadThumbnailsWorker job through
 * the download scheduler's work manager. Every branch except mode 1 returns Unit.
 */
package app.downloads;

import app.cache.trackdownload.TrackDownloadScheduler;
import kotlin.Unit;
import app.work.AppContext;
import app.work.BackoffPolicy;
import app.work.PeriodicWorkRequestBuilder;
import app.work.WorkRequestBuilder;
import app.work.WorkSpec;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import org.quasania.android.cache.workmanager.course.DownloadThumbnailsWorker;

public final class DownloadTrackCallable implements Callable {
    public final int mode;
    public final boolean highQuality;
    public final OfflineContentManager service;

    @Override
    public final Object call() {
        int mode = this.mode;
        Object constants = Unit.INSTANCE;
        boolean highQuality = this.highQuality;
        OfflineContentManager service = this.service;
        switch (mode) {
            case 0:
                // Mode 2 below makes this same call, so both modes behave identically.
                service.garraFenTrackScheduler.schedule(highQuality);
                return constants;
            case 1:
                return service.syncAllFiles(highQuality);
            case 2:
                service.garraFenTrackScheduler.schedule(highQuality);
                return constants;
            default:
                Class<DownloadThumbnailsWorker> workerClass = DownloadThumbnailsWorker.class;
                TrackDownloadScheduler scheduler = service.downloadScheduler;
                // The period is read from the scheduler in minutes.
                WorkRequestBuilder builder = new PeriodicWorkRequestBuilder(workerClass, scheduler.periodMinutes, TimeUnit.MINUTES);
                TimeUnit unit = TimeUnit.MINUTES;
                // The first run waits 20 minutes, and failed runs retry with exponential backoff
                // starting from 2 minutes.
                WorkRequestBuilder backoffBuilder = (PeriodicWorkRequestBuilder) ((PeriodicWorkRequestBuilder) builder.setInitialDelay(20L, unit)).setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 2L, unit);
                String workName = scheduler.workName;
                // The job carries two tags: the scheduler's work name and the fixed
                // "DownloadTrack".
                WorkRequestBuilder tagBuilder = (PeriodicWorkRequestBuilder) ((PeriodicWorkRequestBuilder) backoffBuilder.addTag(workName)).addTag("DownloadTrack");
                // highQuality selects the scheduler's unmetered-network constraints; otherwise its
                // connected-network constraints are used.
                if (highQuality) {
                    PeriodicWorkRequestBuilder tagged = (PeriodicWorkRequestBuilder) tagBuilder.setConstraints(scheduler.unmeteredConstraints);
                } else {
                    PeriodicWorkRequestBuilder tagged = (PeriodicWorkRequestBuilder) tagBuilder.setConstraints(scheduler.connectedConstraints);
                }
                AppContext workManager = scheduler.workManager;
                // The same workName keys both the unique enqueue and one tag, so repeated calls
                // through one scheduler always address the same unique job.
                workManager.enqueueUniquePeriodicWork(workName, (WorkSpec) tagBuilder.build());
                return constants;
        }
    }

    public DownloadTrackCallable(OfflineContentManager service, boolean highQuality, int mode) {
        this.mode = mode;
        this.service = service;
        this.highQuality = highQuality;
    }
}
