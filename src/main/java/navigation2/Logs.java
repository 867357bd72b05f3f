/*
 * Declares the logs route under main; its child list is built by a0_2.c from log_details, which
 * points back to logs as its parent.
 */
package navigation2;

import java.util.List;

import kotlin.collections.a0_2;

import app.store.TransactionalStore;

public final class Logs extends TransactionalStore {
   public static final Logs LOGS;


   static {
      List children = a0_2.c(LogDetails.LOG_DETAILS);
      LOGS = new Logs("logs", MainComponent.MAIN, children);
   }

   public Logs(String route, TransactionalStore parent, List children) {
      super(route, parent, children);
   }
}
