/*
 * One object carries a target, an int mode and a long offset, and serves as the callback for
 * several unrelated interfaces. Each interface method casts target to the type it expects:
 * ControllerHolder, ComposerHolder, List, SessionController or PipelineStep. So only the method
 * that matches the object passed at construction may be called; any other throws
 * ClassCastException. mode and offset are read as an index and a position, a flag base, or amounts
 * to add up, depending on the method.
 */
package app.sync3;

import android.os.RemoteException;

import app.background.ModeDispatcher;
import app.ui.compose9.StateChecks;
import app.util2.Listener;
import app.util2.Observer;
import app.util2.Suspendable;
import app.util4.CommandEvent;
import app.util4.Connectable;
import app.util4.ControllerCallback;
import app.util4.ControllerHolder;
import app.util4.FutureCommand;
import app.util4.PlaybackController;
import app.util4.PlayerWrapper;
import app.util4.RangeSelector;
import app.util4.SessionController;
import commands.CommandTarget;
import media.player.PipelineRunner;
import media.player.PipelineStage;
import media.player.PipelineStep;

import java.util.HashMap;
import java.util.List;

public final class DeferredCallback implements Observer, Suspendable, Connectable, RangeSelector, FutureCommand {
    public final Object target;
    public final int mode;
    public final long offset;

    /**
     * General constructor. target can be any of the types the interface methods cast to.
     */
    public DeferredCallback(long j, Object obj, int i) {
        this.target = obj;
        this.mode = i;
        this.offset = j;
    }

    @Override
    public void writeResult(PlayerWrapper playerWrapper, CommandEvent commandEvent) {
        ControllerHolder controllerHolder = (ControllerHolder) this.target;
        long j = this.offset;
        // The dispatch result is sent together with offset.
        playerWrapper.sendResult(controllerHolder.dispatch(commandEvent, playerWrapper, this.mode), j);
    }

    @Override
    public void accept(Object obj) {
        ComposerHolder composerHolder = (ComposerHolder) this.target;
        ComposeCallAdapter composeCallAdapter = (ComposeCallAdapter) obj;
        composerHolder.settings.getClass();
        // The serialized bytes are loaded into the listener first and then written to output by
        // length. commit further down relies on that length.
        byte[] bArrSerializeBundles = ModeDispatcher.serializeBundles(composeCallAdapter.caseId, composeCallAdapter.firstArg);
        Listener listener = composerHolder.listener;
        listener.getClass();
        listener.load(bArrSerializeBundles, bArrSerializeBundles.length);
        composerHolder.output.write(bArrSerializeBundles.length, listener);
        long j = composeCallAdapter.changedFlags;
        long j2 = this.offset;
        // -9223372036854775807L marks a time that is not set
        if (j == -9223372036854775807L) {
            StateChecks.check(composerHolder.settings.timeOffset == Long.MAX_VALUE);
        } else {
            long timeOffset = composerHolder.settings.timeOffset;
            // Example: changedFlags 500 and offset 1000. If timeOffset is unset, the time is 1500.
            // If timeOffset is 200, the time is 700 and offset is ignored.
            if (timeOffset == Long.MAX_VALUE) {
                j2 += j;
            } else {
                j2 = j + timeOffset;
            }
        }
        // Setting the lowest bit turns mode 0 into 1 and mode 2 into 3. Byte count and length are
        // the serialized size.
        composerHolder.output.commit(j2, this.mode | 1, bArrSerializeBundles.length, 0, null);
    }

    @Override
    public Object selectRange(PlaybackController playbackController, CommandEvent commandEvent, int i) {
        List list = (List) this.target;
        int i2 = this.mode;
        // Mode -1 keeps the player's current index and position. Any other mode is the start
        // index, with offset as the start position, for example mode 3 and offset 5000.
        if (i2 == -1) {
            return playbackController.setItems(commandEvent, list, playbackController.player.getCurrentIndex(), playbackController.player.getCurrentPosition());
        }
        return playbackController.setItems(commandEvent, list, i2, this.offset);
    }

    @Override
    public void writeBlock(ControllerCallback controllerCallback, int i) throws RemoteException {
        SessionController sessionController = (SessionController) this.target;
        long j = this.offset;
        // Sends the session token, the caller's index, mode and offset, in that order.
        controllerCallback.deliver(sessionController.token, i, this.mode, j);
    }

    @Override
    public void invoke(Object obj) {
        PipelineStep pipelineStep = (PipelineStep) this.target;
        PipelineRunner pipelineRunner = (PipelineRunner) ((PipelineStage) obj);
        HashMap map = pipelineRunner.modeTotals;
        HashMap map2 = pipelineRunner.offsetTotals;
        CommandTarget commandTarget = pipelineStep.commandTarget;
        // Without a command target no key can be built, so nothing is counted.
        if (commandTarget == null) {
            return;
        }
        String key = pipelineRunner.keys.keyFor(pipelineStep.source, commandTarget);
        Long l = (Long) map2.get(key);
        Long l2 = (Long) map.get(key);
        // Running totals per key, where a missing entry counts as 0. Example: a new key with
        // offset 300 and mode 2 records 300 and 2. A second call adds up to 600 and 4.
        map2.put(key, Long.valueOf((l == null ? 0L : l.longValue()) + this.offset));
        map.put(key, Long.valueOf((l2 != null ? l2.longValue() : 0L) + this.mode));
    }

    /**
     * Same fields as the general constructor, but the argument order is (target, offset, mode).
     */
    public DeferredCallback(ComposerHolder composerHolder, long j, int i) {
        this.target = composerHolder;
        this.offset = j;
        this.mode = i;
    }

    /**
     * Only the first long becomes offset. The last argument is not stored.
     */
    public DeferredCallback(PipelineStep pipelineStep, int i, long j, long j2) {
        this.target = pipelineStep;
        this.mode = i;
        this.offset = j;
    }
}
