/*
 * Runnable that picks one of three jobs by kind and reads its inputs from untyped target, value
 * and callback fields cast in each branch. Kind 0 handles one dispatch attempt for an event
 * source: it runs a store step, then dispatches at once when a network is connected, or
 * reschedules the attempt. Kind 1 applies a controller update only while its request is still
 * current. Any other kind adds items to a player and forwards a command.
 */
package app.dispatch8;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.SparseBooleanArray;

import app.actions.ParamKey;
import app.coroutine2.Delegate;
import app.database.migration.FlowCollector;
import app.media.MediaFormat;
import app.playlist2.CallbackAdapter;
import app.store.EventStore;
import app.store.EventStoreWrapper;
import app.sync.JobScheduler;
import app.sync.SchedulingException;
import app.transport.EventSource;
import app.upload.ListenerOwner;
import app.util4.CommandEvent;
import app.util4.ControllerRequest;
import app.util4.ControllerSession;
import app.util4.MediaSessionStub;
import app.util4.PlaybackController;

import java.util.List;
import java.util.Objects;

public final class ConnectivityTask implements Runnable {

    /**
     * Selects the branch in run: kind 0 expects a ListenerOwner, EventSource and Runnable, kind 1
     * a ControllerSession, ControllerRequest and Delegate, and any other kind a ParamKey, List and
     * CommandEvent.
     */
    public final int kind;

    public final Object target;

    public final int index;
    public final Object value;
    public final Object callback;

    /**
     * Fixes kind to 0, and index is the current attempt number.
     */
    public ConnectivityTask(ListenerOwner listenerOwner,
                            EventSource source,
                            int index,
                            Runnable runnable) {
        super();
        kind = 0;
        this.target = listenerOwner;
        this.value = source;
        this.index = index;
        this.callback = runnable;
    }

    @Override
    public final void run() {
        int attempt;

        switch (kind) {
            case 0:
                ListenerOwner owner = (ListenerOwner) target;
                EventSource source = (EventSource) value;
                attempt = index;
                Runnable runnable = (Runnable) callback;
                JobScheduler jobScheduler = (JobScheduler) owner.scheduler;
                try {
                    EventStoreWrapper storeWrapper = (EventStoreWrapper) owner.eventStore;
                    Objects.requireNonNull(storeWrapper);
                    // The owner's scheduler object is cast both to JobScheduler and to EventStore,
                    // so it must be both.
                    EventStore store = (EventStore) jobScheduler;

                    CallbackAdapter adapter = new CallbackAdapter(18, storeWrapper);

                    store.runCriticalSection(adapter);

                    Context context = (Context) owner.context;

                    NetworkInfo activeNetworkInfo = ((ConnectivityManager)
                            context.getSystemService("connectivity")).getActiveNetworkInfo();

                    // A null active network counts as offline. The early return after dispatching
                    // still runs the finally block, and so the callback.
                    if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                        owner.dispatch(source, attempt);
                        return;
                    } else {
                        // Offline: this callback's execute schedules the source again with attempt
                        // + 1 inside the store's critical section.
                        MediaSessionCallback mediaCallback =
                                new MediaSessionCallback(owner, source, attempt, 0);

                        ((EventStore) jobScheduler).runCriticalSection(mediaCallback);
                    }
                } catch (SchedulingException e ) {
                    FlowCollector collector = (FlowCollector) owner.collector;

                    // Uses the same retry numbering as the offline path, so a failed attempt 2 is
                    // rescheduled as 3.
                    attempt++;
                    collector.schedule(source, attempt, false);
                } finally {
                    // Runs on every exit from kind 0, including the connected return and any
                    // thrown exception.
                    runnable.run();
                }
                return;
            case 1:
                ControllerSession controllerSession = (ControllerSession) target;
                ControllerRequest request = (ControllerRequest) value;
                Delegate delegate = (Delegate) callback;

                int requestId = controllerSession.requestId;

                // Applies the update only while index still equals the session's requestId;
                // otherwise the task does nothing.
                if (index == requestId) {
                    controllerSession.update(
                            request,
                            delegate,
                            controllerSession.snapshot(false));
                }
                return;

            default:
                ParamKey paramKey = (ParamKey) target;
                List items = (List) value;
                CommandEvent commandEvent = (CommandEvent) callback;

                MediaSessionStub mediaSessionStub = (MediaSessionStub) paramKey.session;
                PlaybackController controller = mediaSessionStub.controller;

                int i = index;

                // Index -1 appends the items at the end, and any other value inserts them at that
                // index.
                if (i == -1)
                    controller.player.appendItems(items);
                else
                    controller.player.insertItems(items, i);

                new SparseBooleanArray().append(20, true);

                Object mediaFormat = MediaFormat.DEFAULT;
                controller.onCommand(commandEvent);
        }
    }

    /**
     * General constructor; note that its argument order differs from the field order, with index
     * before value.
     */
    public ConnectivityTask(Object target,
                            int index,
                            Object value,
                            Object callback,
                            int kind) {
        super();
        this.kind = kind;
        this.target = target;
        this.index = index;
        this.value = value;
        this.callback = callback;
    }
}
