/*
 * Declares the custom_component route node as a leaf, with an empty child list, under the plugins
 * node.
 */
package navigation2;

import kotlin.collections.EmptyList;

import app.store.TransactionalStore;

public final class CustomComponent extends RouteNode {
   public static final CustomComponent CUSTOM = new CustomComponent("custom_component", Plugins.PLUGINS, EmptyList.INSTANCE);


   public CustomComponent(String route, TransactionalStore parent, EmptyList children) {
      super(route, parent, children);
   }
}
