/*
 * Declares the log_details route as a leaf with an empty child list under the logs node.
 */
package navigation2;

import kotlin.collections.EmptyList;

import app.store.TransactionalStore;

public final class LogDetails extends RouteNode {
   public static final LogDetails LOG_DETAILS = new LogDetails("log_details", Logs.LOGS, EmptyList.INSTANCE);


   public LogDetails(String route, TransactionalStore parent, EmptyList children) {
      super(route, parent, children);
   }
}
