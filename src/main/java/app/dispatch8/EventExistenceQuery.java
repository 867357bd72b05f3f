/*
 * Work done in a critical section against the owner's event store, chosen by kind. Kind 0 answers
 * whether any event row exists for the source's context. Any other kind returns the Iterable that
 * a DispatchCallback produces inside the store's transaction helper.
 */
package app.dispatch8;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.store.EventStore;
import app.store.EventStoreWrapper;
import app.sync.CriticalSection;
import app.transport.EventSource;
import app.upload.ListenerOwner;

public final class EventExistenceQuery implements CriticalSection {

    public final ListenerOwner owner;

    public final EventSource source;
    /**
     * 0 selects the existence check, and every other value selects the DispatchCallback path.
     */
    public final int kind;

    public EventExistenceQuery(ListenerOwner owner,
                               EventSource eventSource,
                               int kind) {
        super();
        this.kind = kind;
        this.owner = owner;
        this.source = eventSource;
    }

    @Override
    public final Object execute() {

        int i = this.kind;
        switch(i) {
            case 0:
                EventStore eventStore = ((EventStore)((EventStoreWrapper) this.owner.eventStore));
                SQLiteDatabase sqLiteDatabase = eventStore.getDatabase();
                sqLiteDatabase.beginTransaction();
                try {
                    // No context row for the source means no events, so the events table is not
                    // queried.
                    Long contextIdOrNull = EventStore.findContextId(sqLiteDatabase, this.source);
                    Boolean hasEvents;
                    if (contextIdOrNull == null) {
                        hasEvents = false;
                    } else {
                        SQLiteDatabase sqLiteDatabase1 = eventStore.getDatabase();
                        // LIMIT 1 limits the lookup to a single row, and moveToNext is true
                        // exactly when a match exists.
                        String query = "SELECT 1 FROM events WHERE context_id = ? LIMIT 1";
                        Cursor cursor = sqLiteDatabase1.rawQuery(query, new String[]{contextIdOrNull.toString()});
                        try {
                            hasEvents = cursor.moveToNext();
                        } finally {
                            cursor.close();
                        }
                    }

                    // Reached only if the lookups did not throw; endTransaction below then
                    // commits, and otherwise it rolls back.
                    sqLiteDatabase.setTransactionSuccessful();
                    return hasEvents;
                } finally {
                    sqLiteDatabase.endTransaction();
                }
            default:
                EventStore eventStore1 =
                        (EventStore) (EventStoreWrapper) this.owner.eventStore;
                // Throws NullPointerException here if the store is null, before the transaction
                // starts.
                eventStore1.getClass();

                Iterable result =
                        (Iterable) eventStore1.inTransaction(
                                new DispatchCallback(2,
                                        eventStore1,
                                        this.source));
                return result;
        }
    }
}
