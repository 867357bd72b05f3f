/*
 * Restart callback that reruns RetainedStateHolder.renderContent with the captured content and the
 * composer it receives, passing flags from ComposeHelpers.updateChangedFlags(7).
 */
package runtime.state;

import app.store.ComposeHelpers;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CacheRefreshLambda implements Function2 {

   public final RetainedStateHolder cache;
   public final Function0 content;
   public final int mode;

   /**
    * mode only selects a switch branch, and both branches render the same way.
    */
   public CacheRefreshLambda(RetainedStateHolder holder, Function0 content, int changed, int mode) {
      this.mode = mode;
      this.cache = holder;
      this.content = content;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      int currentMode = this.mode;
      Composer composer = (Composer) composerArg;
      switch (currentMode) {
         case 0:
            this.cache.renderContent( this.content, composer, ComposeHelpers.updateChangedFlags(7) );
            return Unit.INSTANCE;
         default:
            this.cache.renderContent( this.content, composer, ComposeHelpers.updateChangedFlags(7) );
            return Unit.INSTANCE;
      }
   }
}
