/*
 * Runs a session per host and renders content through a composable lambda once its state holds a
 * ChannelCloseable. run builds a ChannelCloseable for the host, wraps it in a Listener and hands
 * it to the WidgetEntity's mutate in Default mode. renderContent reads the state inside a restart
 * group and, when it holds a closeable, calls the lambda with the closeable, its parent host and
 * the content.
 */
package runtime.state;

import androidx.compose.runtime.internal.ComposableLambda;

import app.coroutine2.Listener;
import app.functions.CarouselItemEntity;
import app.functions.WidgetEntity;
import app.store.ComposeHelpers;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;



import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function0;

import nx.i_2;

public final class RetainedStateHolder implements Runner {

   public final ComposableLambda context;
   public final WidgetEntity mutex;
   public final MutableState state;

   public RetainedStateHolder(ComposableLambda context_arg) {
      this.context = context_arg;
      this.mutex = new WidgetEntity();
      this.state = ComposeHelpers.mutableStateOf(null);
   }

   @Override
   public final Object run(HostContext host, i_2 continuation) {
      ChannelCloseable closeable = new ChannelCloseable(host);
      Listener listener = new Listener(this, closeable, null, 3);
      CarouselItemEntity startMode = CarouselItemEntity.Default;
      Object result = this.mutex.mutate(startMode, listener, continuation);
      // Returning COROUTINE_SUSPENDED lets the caller suspend, and any other result is replaced by
      // Unit.
      if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
         return result;
      }
      return Unit.INSTANCE;
   }

   public final void renderContent(Function0 content, Composer composer, int changed) {
      Composer composerImpl = (Composer) composer;
      composerImpl.startRestartGroup(723898654);
      // Bit 32 marks this holder as changed and 16 as unchanged. For example, unchanged with
      // changed=0 gives dirty=16, so dirty & 0x13 is 16, not 18, and shouldExecute gets true.
      int dirty = (composerImpl.changed(this) ? 32 : 16) | changed;
      if (composerImpl.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
         ChannelCloseable value = (ChannelCloseable) this.state.getValue();
         // With no value yet, it ends the group early and registers a mode-0 restart so rendering
         // runs again later.
         if (value == null) {
            ScopeUpdateScope scope = composerImpl.endRestartGroup();
            if (scope != null) {
               scope.updateScope(new CacheRefreshLambda( this, content, changed, 0 ));
               return;
            }
            return;
         }
         HostContext parent = value.parent;
         Integer integer = 384;
         this.context.l(value, parent, content, composerImpl, integer);
      } else {
         composerImpl.skipToGroupEnd();
      }
      ScopeUpdateScope scope = composerImpl.endRestartGroup();
      if (scope != null) {
         scope.updateScope(new CacheRefreshLambda( this, content, changed, 1 ));
      }
   }
}
