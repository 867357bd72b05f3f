/*
 * Declares the plugins route under main; its child list is built by a0_2.c from custom_component,
 * which names plugins as its parent.
 */
package navigation2;

import java.util.List;

import kotlin.collections.a0_2;

import app.store.TransactionalStore;

public final class Plugins extends TransactionalStore {
   public static final Plugins PLUGINS;


   static {
      List children = a0_2.c(CustomComponent.CUSTOM);
      PLUGINS = new Plugins("plugins", MainComponent.MAIN, children);
   }

   public Plugins(String route, TransactionalStore parent, List children) {
      super(route, parent, children);
   }
}
