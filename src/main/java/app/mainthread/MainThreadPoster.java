/*
 * Runnable whose run simply calls execute on the BackgroundColorMapper it was built with.
 * postOnMainThread wraps this instance and the given object in a TagAdapter and posts it to a
 * Handler on the main looper. The constructor sets state to 1, creates the started and stopped
 * flags, and builds a DurationOptionsState dispatcher from this instance and a SortRenderer.
 */
package app.mainthread;

import android.os.Handler;
import android.os.Looper;

import app.sorting.SortRenderer;

import app.options.DurationOptionsState;

import app.tags.TagAdapter;

import java.util.concurrent.atomic.AtomicBoolean;

import app.colors.BackgroundColorMapper;

public final class MainThreadPoster implements Runnable {
    public static Handler mainHandler;
    public final BackgroundColorMapper callback;
    public final DurationOptionsState dispatcher;
    public final AtomicBoolean started;
    public final AtomicBoolean stopped;
    public volatile int state;

    public MainThreadPoster(BackgroundColorMapper backgroundColorMapper) {
        this.callback = backgroundColorMapper;
        this.state = 1;
        this.started = new AtomicBoolean();
        this.stopped = new AtomicBoolean();
        this.dispatcher = new DurationOptionsState(this, new SortRenderer(2, this));
    }

    public final void postOnMainThread(Object obj) {
        Handler handler;
        // The lock is taken on the class rather than the instance because mainHandler is static,
        // so concurrent first calls from different instances create only one Handler.
        Class<MainThreadPoster> cls = MainThreadPoster.class;
        // The main-thread handler is created lazily and shared by all instances.
        synchronized (cls) {
            if (mainHandler == null) {
                mainHandler = new Handler(Looper.getMainLooper());
            }
            handler = mainHandler;
        }
        // The post happens after the lock is released, so the lock only guards creating and
        // reading the handler.
        handler.post(new TagAdapter(this, obj, false, 16));
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.callback.execute();
    }
}
