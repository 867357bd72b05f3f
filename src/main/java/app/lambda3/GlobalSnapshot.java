/*
 * Global snapshot variant that creates nested and mutable snapshots by passing the given
 * observers, wrapped in a CallbackAdapter, to Platform.takeNewSnapshot. Disposing closes it under
 * Platform.lock. Applying pending work advances the global snapshot. validateOpen and
 * reportConflict are unsupported, and getCurrent always throws.
 */
package app.lambda3;

import app.cache.callbacks.CallbackAdapter;
import app.contentcards.SnapshotHandler;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import ui.semantics2.SnapshotObservers;

public final class GlobalSnapshot extends Snapshot {
   public GlobalSnapshot(long id, CompletionScreenItem invalidSet, Function1 readObserver, Function1 writeObserver) {
      super(id, invalidSet, readObserver, writeObserver);
   }

   @Override
   public final Snapshot takeNestedSnapshot(Function1 readObserver, Function1 writeObserver) {
      SnapshotObservers observers = new SnapshotObservers(4, readObserver, writeObserver);
      CallbackAdapter adapter = new CallbackAdapter(observers, 24);
      Object lockObj = Platform.takeNewSnapshot(adapter);
      // The object from takeNewSnapshot is cast to StateSnapshot and then to Snapshot, so any
      // other type fails with ClassCastException.
      return (Snapshot) (StateSnapshot) lockObj;
   }

   @Override
   public final void dispose() {
      // closeLocked runs while Platform.lock is held, so the close cannot interleave with other
      // work guarded by that lock.
      synchronized (Platform.lock) {
         closeLocked();
         Unit result = Unit.INSTANCE;
      }
   }

   @Override
   public final void validateOpen() {
      ItemType.reportUnsupported();
      // reportUnsupported is expected to throw. If it returns instead, throwing null raises
      // NullPointerException, so this method never completes normally.
      throw null;
   }

   @Override
   public final void reportConflict() {
      ItemType.reportUnsupported();
      throw null;
   }

   @Override
   public final void applyPending() {
      Platform.advanceGlobal();
   }

   @Override
   public final StateSnapshot takeMutableSnapshot(Function1 writeObserver) {
      SnapshotHandler handler = new SnapshotHandler(writeObserver, 3);
      CallbackAdapter adapter = new CallbackAdapter(handler, 24);
      Object lockObj = Platform.takeNewSnapshot(adapter);
      return (NestedMutableSnapshot) (StateSnapshot) lockObj;
   }

   @Override
   public final ItemType getCurrent() {
      throw new IllegalStateException("Cannot apply the global snapshot directly. Call Snapshot.advanceGlobalSnapshot");
   }
}
