/*
 * Thread body that, depending on kind, shuts down the channels of an object held only weakly: kind
 * 0 closes a ClickTracker's service events channel, kind 1 cancels a DiagnosticsSession's job and
 * its sink channel, and any other kind closes an AnalyticsPipeline's upload and write channels. If
 * the referent has already been collected, run returns without doing anything.
 */
package app.clicktracking;

import analytics5.AnalyticsPipeline;

import app.diagnostics2.DiagnosticsSession;

import channels.Channel2;

import java.lang.ref.WeakReference;

public final class ClickRefCleanupThread extends Thread {
    public final int kind;
    /**
     * Weak, so this thread does not keep the tracker, session or pipeline alive; the referent's
     * type must match kind, because run casts it unchecked.
     */
    public final WeakReference ref;

    public ClickRefCleanupThread(WeakReference weakReference, int i) {
        this.kind = i;
        this.ref = weakReference;
    }

    @Override // java.lang.Thread, java.lang.Runnable
    public final void run() {
        TrackingService service;
        switch (this.kind) {
            case 0:
                ClickTracker tracker = (ClickTracker) this.ref.get();
                if (tracker != null) {
                    service = tracker.service;
                } else {
                    service = null;
                }
                if (service == null) {
                    service = null;
                }
                if (service != null) {
                    service.events.close(null);
                    return;
                }
                return;
            case 1:
                DiagnosticsSession session = (DiagnosticsSession) this.ref.get();
                if (session != null) {
                    // The job is cancelled before the sink channel; both get a null cause.
                    session.job.cancel(null);
                    ((Channel2) session.sink.channel).cancel(null);
                    return;
                }
                return;
            default:
                AnalyticsPipeline pipeline = (AnalyticsPipeline) this.ref.get();
                if (pipeline != null) {
                    pipeline.uploadChannel.close(null);
                    pipeline.writeChannel.close(null);
                    pipeline.closed = false;
                    return;
                }
                return;
        }
    }
}
