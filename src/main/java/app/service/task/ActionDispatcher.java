/*
 * One class implements several callback interfaces, and the type code fixed at construction picks
 * what each method does. For a code a method does not list, it either falls back to a default
 * action or throws ClassCastException. Each method casts or uses its argument directly, so the
 * caller must pass the object type that the chosen code expects.
 */
package app.service.task;

import android.os.Looper;
import android.os.RemoteException;

import java.util.List;
import java.util.Objects;

import app.util2.Observer;
import app.util2.Suspendable;
import app.util4.ActionCallback;
import app.util4.CommandEvent;
import app.util4.FutureCommand;
import app.util4.MediaController2;
import app.util4.ParameterBinder;
import app.util4.ParameterizedStatement;
import app.util4.PlaybackController;
import app.util4.PlayerError;
import app.util4.PlayerWrapper;
import app.util4.ResultHandler;
import app.util4.SectionContentAdapter;
import app.util4.EventHandler;
import app.ui.compose9.Preconditions;
import app.imageloader2.SwitchAdapter;
import app.coroutine2.Delegate;
import app.concurrent.FutureUtils;
import media.common.EventListener;
import media.common.Tag;
import media.render.Renderer;

public final class ActionDispatcher implements Suspendable, ResultHandler, ParameterBinder, FutureCommand, Observer, ActionCallback {
    public final int type;

    public ActionDispatcher(int i) {
        this.type = i;
    }

    /**
     * Types 10 and 11 bind nothing; every other type binds the index as an int.
     */
    @Override
    public void bindValue(ParameterizedStatement statement, int i) throws RemoteException {
        switch (this.type) {
            case 0:
            default:
                statement.bindInt(i);
                return;
            case 10:
                return;
            case 11:
                return;
        }
    }

    /**
     * Types 15 to 21, 23 and 24 each call a different player action, while 14, 22 and every other
     * type call play(). A non-PlayerWrapper argument throws ClassCastException.
     */
    @Override
    public void accept(Object obj) {
        switch (this.type) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            default:
                ((PlayerWrapper) obj).play();
                return;
            case 14:
                ((PlayerWrapper) obj).play();
                return;
            case 15:
                ((PlayerWrapper) obj).pause();
                return;
            case 16:
                ((PlayerWrapper) obj).prepare();
                return;
            case 17:
                ((PlayerWrapper) obj).stop();
                return;
            case 18:
                ((PlayerWrapper) obj).seekToDefaultPosition();
                return;
            case 19:
                ((PlayerWrapper) obj).seekToNext();
                return;
            case 20:
                ((PlayerWrapper) obj).seekToPrevious();
                return;
            case 21:
                ((PlayerWrapper) obj).seekToNextMediaItem();
                return;
            case 22:
                ((PlayerWrapper) obj).play();
                return;
            case 23:
                ((PlayerWrapper) obj).seekToPreviousMediaItem();
                return;
            case 24:
                ((PlayerWrapper) obj).clearMediaItems();
                return;
        }
    }

    /**
     * Only types 6, 7 and 8 act; every other type throws ClassCastException.
     */
    @Override
    public void connect(MediaController2 mediaController2) {
        switch (this.type) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            default:
                throw new ClassCastException();
            case 6:
                // Type 6 does nothing while disconnected. When connected, it checks the looper
                // before the null check on the handler's callback.
                if (mediaController2.isConnected()) {
                    EventHandler eventHandler = mediaController2.eventHandler;
                    // Must be called on the handler's own thread
                    Preconditions.checkState(Looper.myLooper() == eventHandler.handler.getLooper());
                    eventHandler.callback.getClass();
                }
                return;
            case 7:
                mediaController2.commandQueue.post(26, new SwitchAdapter(2));
                return;
            case 8:
                EventHandler eventHandler2 = mediaController2.eventHandler;
                // Type 8 fails fast with NullPointerException when the event handler is missing,
                // before posting a BackgroundTask that holds it.
                Objects.requireNonNull(eventHandler2);
                eventHandler2.post(new BackgroundTask(2, eventHandler2));
                return;
        }
    }

    /**
     * Every type replaces the player's media items with the given list.
     */
    @Override
    public void dispatchList(PlayerWrapper playerWrapper, CommandEvent commandEvent, List list) {
        switch (this.type) {
            case 27:
            default:
                playerWrapper.setMediaItems(list);
                return;
        }
    }

    /**
     * Only type 25 yields a result; 13, 14, 22 and every other type throw ClassCastException.
     */
    @Override
    public Object resolve(PlaybackController playbackController, CommandEvent commandEvent, int i) {
        int i2 = this.type;
        if (i2 != 13 && i2 != 14) {
            if (i2 != 22) {
                if (i2 == 25) {
                    // The section is read before handleCommand runs, so the null check applies to
                    // the section held beforehand. The returned future wraps PlayerError(-6).
                    SectionContentAdapter section = playbackController.section;
                    playbackController.handleCommand(commandEvent);
                    section.getClass();
                    return FutureUtils.immediateFuture(new PlayerError(-6));
                }
                throw new ClassCastException();
            }
            throw new ClassCastException();
        }
        throw new ClassCastException();
    }

    @Override
    public void invoke(Object obj) {
        switch (this.type) {
            case 0:
                // Type 0 sets pending only when this adapter is the serializer's current one and
                // the serializer is running; otherwise nothing changes.
                ProgramAdapter programAdapter = (ProgramAdapter) obj;
                ObjectSerializer objectSerializer = programAdapter.serializer;
                if (programAdapter.equals(objectSerializer.current) && objectSerializer.running) {
                    objectSerializer.pending = true;
                    return;
                }
                return;
            case 1:
                Delegate delegate = ((ImagePosition) obj).target.delegate;
                if (delegate != null) {
                    // Type 1 reads the renderer under the mapper's lock and releases that lock
                    // before taking the renderer's own, so the two locks are never held together.
                    // A null delegate or renderer ends the call.
                    CompletionScreenEntityMapper mapper = (CompletionScreenEntityMapper) delegate.delegate;
                    Renderer renderer;
                    synchronized (mapper.lock) {
                        renderer = mapper.renderer;
                    }
                    if (renderer != null) {
                        synchronized (renderer.lock) {
                            renderer.output.getClass();
                        }
                    }
                    return;
                }
                return;
            case 2:
            case 3:
            case 5:
            // Types 2, 3, 5 and every unlisted type report volume 0.0, while type 4 reports state
            // 1.
            default:
                ((EventListener) obj).onVolumeChanged(0.0f);
                return;
            case 4:
                ((EventListener) obj).onStateChanged(1);
                return;
        }
    }

    /**
     * Ignores both arguments and fixes the type at 25, the only code that resolve accepts.
     */
    public ActionDispatcher(String str, Tag tag) {
        this.type = 25;
    }
}
