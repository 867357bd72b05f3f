/*
 * Declares the root main route with a null parent. Its children are event_details, fonts, plugins
 * and logs, in that order, and each of them names main as its parent.
 */
package navigation2;

import java.util.List;

import kotlin.collections.b0_2;

import app.store.TransactionalStore;

public final class MainComponent extends TransactionalStore {
   public static final MainComponent MAIN;


   static {
      List children = b0_2.k(new TransactionalStore[]{EventDetails.EVENT_DETAILS, Fonts.FONTS, Plugins.PLUGINS, Logs.LOGS});
      MAIN = new MainComponent("main", (TransactionalStore)null, children);
   }

   public MainComponent(String route, TransactionalStore parent, List children) {
      super(route, parent, children);
   }
}
