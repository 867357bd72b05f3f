/*
 * Scheduling helpers that read batches of work specs and hand them to listeners.
 * scheduleWorkInTransaction calls c() on the database, runs three queries, and calls i() in a
 * finally block. It stamps the first two batches with the current time through markEnqueued and
 * merges them. After the finally block, it sends the merged batch to listeners with limited slots
 * and the third batch to all the others.
 */
package app.work2;

import androidx.glance.appwidget.protobuf.a1_2;
import androidx.work.impl.WorkDatabase;

import app.favorites.FavoriteQueries;
import app.work.Clock;
import app.work.Configuration;
import app.work.WorkLogger;
import app.workspec.WorkSpecDao;
import app.workspec.WorkSpecHolder;

import java.util.Iterator;
import java.util.List;

public abstract class SchedulerUtils {

    public static final String TAG = WorkLogger.tagWithPrefix("Schedulers");

    /**
     * Reads System.currentTimeMillis once, so every spec in the list gets the same enqueue time;
     * an empty list writes nothing.
     */
    public static void markEnqueued(WorkSpecDao workSpecDao, Clock clock, List list) {
        if (list.size() > 0) {
            clock.getClass();
            long currentTimeMillis = System.currentTimeMillis();
            Iterator it = list.iterator();
            while (it.hasNext()) {
                workSpecDao.setLastEnqueueTime(currentTimeMillis, ((WorkSpecHolder) it.next()).id);
            }
        }
    }

    public static void scheduleWorkInTransaction(Configuration configuration, WorkDatabase workDatabase, List list) {
        // A null or empty listener list returns before the database is touched at all.
        if (list == null || list.size() == 0) {
            return;
        }
        WorkSpecDao dao = workDatabase.G();
        workDatabase.c();
        List listB;
        List listA2;
        try {
            List listA = (List) a1_2.S0(dao.db, true, false, new kotlinx.datetime.internal.format.parser.b_2(19));
            markEnqueued(dao, configuration.clock, listA);
            // The configured scheduler limit is passed only to the second query.
            int limit = configuration.schedulerLimit;
            listB = (List) a1_2.S0(dao.db, true, false, new FavoriteQueries(limit, 29));
            markEnqueued(dao, configuration.clock, listB);
            // listA is appended to listB, so listeners with limited slots receive both batches in
            // one array; listA2 stays separate.
            listB.addAll(listA);
            listA2 = (List) a1_2.S0(dao.db, true, false, new kotlinx.datetime.internal.format.parser.b_2(25));
            workDatabase.z();
        } finally {
            // Runs whether the queries succeed or throw; if a query throws, no listener is called.
            workDatabase.i();
        }
        if (listB.size() > 0) {
            WorkSpecHolder[] workSpecHolderArr = (WorkSpecHolder[]) listB.toArray(new WorkSpecHolder[listB.size()]);
            Iterator it = list.iterator();
            while (it.hasNext()) {
                WorkUpdateListener workUpdateListener = (WorkUpdateListener) it.next();
                // Each listener receives at most one of the two arrays, chosen by hasLimitedSlots,
                // and an empty batch is not sent at all.
                if (workUpdateListener.hasLimitedSlots()) {
                    workUpdateListener.onUpdate(workSpecHolderArr);
                }
            }
        }
        if (listA2.size() > 0) {
            WorkSpecHolder[] workSpecHolderArr2 = (WorkSpecHolder[]) listA2.toArray(new WorkSpecHolder[listA2.size()]);
            Iterator it2 = list.iterator();
            while (it2.hasNext()) {
                WorkUpdateListener workUpdateListener2 = (WorkUpdateListener) it2.next();
                if (!workUpdateListener2.hasLimitedSlots()) {
                    workUpdateListener2.onUpdate(workSpecHolderArr2);
                }
            }
        }
    }
}
