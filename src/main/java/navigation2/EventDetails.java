/*
 * Declares the event_details route node as a leaf under the main node, with an empty child list.
 */
package navigation2;

import kotlin.collections.EmptyList;

import app.store.TransactionalStore;

public final class EventDetails extends RouteNode {
   public static final EventDetails EVENT_DETAILS = new EventDetails("event_details", MainComponent.MAIN, EmptyList.INSTANCE);


   public EventDetails(String route, TransactionalStore parent, EmptyList children) {
      super(route, parent, children);
   }
}
