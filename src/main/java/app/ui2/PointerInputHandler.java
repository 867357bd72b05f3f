/*
 * Pointer-input handler whose kind picks one of two suspend bodies. Kind 0 passes the scope to
 * c0.f1_2.e, together with a DeferredComputation wrapping the ActionCallback payload and a
 * ComposeDispatchLambda wrapping the DispatchLambda extra. Any other kind passes an EventTask
 * built from the scope, the PlaylistScreenState payload and the HitsData extra to r00.d0_2.m.
 * payload and extra are untyped, so their runtime types must fit the kind or the casts throw.
 */
package app.ui2;

import actions.HitsData;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;

import app.compose.lambda.ComposeDispatchLambda;

import events.EventTask;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.dispatch.DispatchLambda;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import playlist.PlaylistScreenState;

import unnamed.DeferredComputation;

public final class PointerInputHandler implements PointerInputEventHandler {
   public final int kind;
   public final Object payload;
   public final Object extra;

   public PointerInputHandler(int kind, Object payload, Object extra) {
      this.kind = kind;
      this.payload = payload;
      this.extra = extra;
   }

   @Nullable
   public Object invoke(@NotNull PointerInputScope scope, @NotNull Continuation continuation) {
      switch(this.kind) {
      case 0: {
         Object result = c0.f1_2.e(scope, new DeferredComputation(15, (ActionCallback)this.payload), new ComposeDispatchLambda(8, (DispatchLambda)this.extra), continuation);
         // If the call suspended, the COROUTINE_SUSPENDED marker is passed back so the caller is
         // resumed later. Otherwise the call's own result is dropped and Unit is returned.
         return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
      }
      default: {
         Object result = r00.d0_2.m(new EventTask(scope, (PlaylistScreenState)this.payload, (HitsData)this.extra, null, 3), continuation);
         return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
      }
      }
   }
}
