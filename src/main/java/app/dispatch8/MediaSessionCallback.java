/*
 * One object that plays several callback roles, with target, value and index filled in by the
 * constructor the caller picks. accept turns a finished session future into a PlayerError result,
 * run adds one queue item, sendTo pushes item changes to a controller callback, execute
 * reschedules an event source, and invoke reports a discontinuity. Only sendTo reads kind. Each
 * other method casts target and value to its own types, so an instance must be built for the
 * method that will call it.
 */
package app.dispatch8;

import android.os.RemoteException;
import android.text.TextUtils;

import app.actions.ParamKey;
import app.collect.CompletionScreenEntityMapper;
import app.collect.Position;
import app.collect.PositionListBuilder;
import app.concurrent.DirectExecutor;
import app.concurrent.ResultForwarder;
import app.database.migration.FlowCollector;
import app.media.EventDescriptor;
import app.media.EventListener;
import app.media.PositionPayload;
import app.media.ResultHolder;
import app.queue.MediaItemInfo;
import app.sync.CriticalSection;
import app.transport.EventSource;
import app.ui.compose9.Preconditions;
import app.upload.ListenerOwner;
import app.util2.Log;
import app.util2.Observer;
import app.util2.Suspendable;
import app.util4.CommandEvent;
import app.util4.Commandable;
import app.util4.Connectable;
import app.util4.ControllerCallback;
import app.util4.ControllerHolder;
import app.util4.Listener;
import app.util4.MediaController2;
import app.util4.MediaSessionStub;
import app.util4.PlaybackController;
import app.util4.PlayerError;
import app.util4.SessionId;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public final class MediaSessionCallback
        implements CriticalSection, Suspendable, Connectable, Commandable, Observer {

    public final int kind;

    public final int index;

    public final Object target;

    public final Object value;

    /**
     * Fixes kind to 1; basis becomes index, which invoke passes as the first argument to both
     * listener calls.
     */
    public MediaSessionCallback(int basis,
                                ResultHolder target,
                                ResultHolder value) {
        super();
        this.kind = 1;
        this.index = basis;
        this.target = target;
        this.value = value;
    }

    @Override
    public void accept(Object object) {
        PlaybackController playbackController = (PlaybackController) this.target;
        CommandEvent commandEvent = (CommandEvent) this.value;
        int index = this.index;

        // get blocks until the future completes, and the precondition check below rejects a null
        // result.
        Future listenableFuture = (ListenableFuture) object;
        PlayerError playerError;

        try {
            playerError = (PlayerError) listenableFuture.get();
            Preconditions.checkNotNullWithMessage(playerError, "SessionResult must not be null");
        } catch (CancellationException exception) {
            Log.warnWithCause("MediaSessionStub", "Session operation cancelled", exception);
            playerError = new PlayerError(1);
        } catch (ExecutionException | InterruptedException exception) {
            Log.warnWithCause("MediaSessionStub", "Session operation failed", exception);
            playerError = new PlayerError(
                    exception.getCause() instanceof UnsupportedOperationException ? -6 : -1);
        }

        // Sent with the stored index for a success and for a cancellation or failure alike.
        ControllerHolder.sendResult(playbackController, commandEvent, index, playerError);
    }

    @Override
    public void run(CommandEvent commandEvent) {
        MediaSessionStub mediaSessionStub = (MediaSessionStub) this.target;
        MediaItemInfo mediaItemInfo = (MediaItemInfo) this.value;
        int index = this.index;

        // TextUtils.isEmpty also covers a null ID; such an item is logged and skipped, and nothing
        // is added.
        if (TextUtils.isEmpty(mediaItemInfo.mediaId)) {
            Log.warn("MediaSessionLegacyStub", "onAddQueueItem(): Media ID shouldn't be empty");
            return;
        }

        EventDescriptor eventDescriptor = Listener.toDescriptor(mediaItemInfo);

        PlaybackController playbackController = mediaSessionStub.controller;

        ListenableFuture future = playbackController.addItems(commandEvent,
                CompletionScreenEntityMapper.singleton(eventDescriptor));

        // The session, command and index travel in a ParamKey to the listener registered on the
        // future below.
        ParamKey callbackListener =
                new ParamKey(mediaSessionStub, commandEvent, index);

        ResultForwarder resultForwarder = new ResultForwarder(0, future, callbackListener);

        future.addListener(resultForwarder, DirectExecutor.INSTANCE);
    }

    @Override
    public void sendTo(ControllerCallback callback, int listener) throws RemoteException {

        // Kind 2 replaces one item at index, and any other kind inserts the list held in value at
        // index.
        switch (this.kind) {
            case 2:
                MediaController2 mediaController2 = (MediaController2) this.target;
                EventDescriptor eventDescriptor = (EventDescriptor) this.value;
                SessionId sessionId = mediaController2.sessionId;

                int version = mediaController2.getInterfaceVersion();

                // Interface version 2 and above has a direct replace call; older versions get an
                // add followed by a remove.
                if (version >= 2) {
                    callback.replaceMediaItem(sessionId, listener, index,
                            eventDescriptor.toBundle(mediaController2.getInterfaceVersion(), true));
                } else {
                    // Adding after the old item before removing it leaves the new item in the old
                    // item's place: for index 3 the new item goes to 4, and removing 3 then shifts
                    // it back to 3.
                    callback.addMediaItem(sessionId, listener, (index + 1),
                            eventDescriptor.toBundle(mediaController2.getInterfaceVersion(), true));
                    callback.removeMediaItem(sessionId, listener, index);
                }
                return;

            default:
                MediaController2 controller2 = (MediaController2) this.target;
                List itemList = (List) this.value;
                SessionId sessionId2 = controller2.sessionId;

                // Each descriptor becomes a bundle for the controller's interface version, and the
                // whole list is sent in one call.
                PositionListBuilder listBuilder = CompletionScreenEntityMapper.builder();

                for (int i = 0; i < itemList.size(); i++) {
                    EventDescriptor descriptor = (EventDescriptor) itemList.get(i);

                    listBuilder.add(descriptor.toBundle(controller2.getInterfaceVersion(), true));
                }

                Position position = listBuilder.build();

                PositionPayload mediaItemPayload =
                        new PositionPayload(position);

                callback.addMediaItems(sessionId2, listener, index, mediaItemPayload);
        }

    }

    @Override
    public Object execute() {
        ListenerOwner listenerOwner = (ListenerOwner) this.target;
        EventSource source = (EventSource) this.value;
        FlowCollector collector = (FlowCollector) listenerOwner.collector;
        // Reschedules the source with the next attempt number, index + 1, and returns null.
        // ConnectivityTask runs this when no network is connected.
        collector.schedule(source, index + 1, false);
        return null;
    }

    @Override
    public void invoke(Object obj) {
        ResultHolder resultHolder = (ResultHolder) this.target;
        ResultHolder resultHolder2 = (ResultHolder) this.value;
        EventListener eventListener = (EventListener) obj;

        // onDiscontinuity is called first, then onPositionDiscontinuity with index and the target
        // and value holders in that order.
        eventListener.onDiscontinuity(index);
        eventListener.onPositionDiscontinuity(index, resultHolder, resultHolder2);
    }

    // alternative constructor
    public MediaSessionCallback(Object listenerOwner,
                                int payload,
                                Object payload2,
                                int payload3) {
        // The int second argument becomes index and the Object third becomes value, with kind
        // last.
        super();
        this.kind = payload3;
        this.target = listenerOwner;
        this.index = payload;
        this.value = payload2;
    }

    // alternative constructor
    public MediaSessionCallback(Object listenerOwner,
                                Object payload,
                                int payload2,
                                int payload3) {
        // Here value comes before index; ConnectivityTask builds its offline rescheduling callback
        // with this form and kind 0.
        super();
        this.kind = payload3;
        this.target = listenerOwner;
        this.value = payload;
        this.index = payload2;
    }
}
