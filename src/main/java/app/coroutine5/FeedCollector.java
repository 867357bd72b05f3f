/*
 * Receives flow emissions for a CourseViewModel and routes each list by mode. Mode 0 merges the
 * new events into eventList and keeps each known item's showOnFab flag, matched by id. Mode 1
 * hands the list to itemList, and any other mode hands it to entryList. Every branch returns Unit
 * directly, so emit never suspends.
 */
package app.coroutine5;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.c0_2;
import kotlin.collections.s0_2;

import app.debugger.DebuggerEventItem;

import kotlin.coroutines.Continuation;

import flow.FlowCollector;
import flow.r1_2;

public final class FeedCollector implements FlowCollector {

  public final CourseViewModel owner;
  public final int mode;

  public FeedCollector(CourseViewModel owner, int mode) {
    this.owner = owner;
    this.mode = mode;
  }

  @Override
  public final Object emit(final Object value, final Continuation continuation) {
    switch (mode) {
      case 0: {
        List events = (List) value;
        r1_2 uiState = owner.eventList;
        Iterable oldValue = (Iterable) uiState.getValue();
        int mapCapacity = s0_2.a(c0_2.r(oldValue, 10));
        // The map capacity has a floor of 16; for example, a computed 3 becomes 16, while 40 stays
        // 40.
        int capacity = mapCapacity < 16 ? 16 : mapCapacity;
        LinkedHashMap old = new LinkedHashMap(capacity);

        // Indexes the current items by id; when ids repeat, the later item replaces the earlier
        // one.
        for (Object element : oldValue) {
          DebuggerEventItem item = (DebuggerEventItem) element;
          old.put(new Integer(item.id), element);
        }

        ArrayList merged = new ArrayList(c0_2.r(events, 10));

        // Keep the flag of an already known item with the same id
        for (DebuggerEventItem incoming : (Iterable<DebuggerEventItem>) events) {
          DebuggerEventItem local = (DebuggerEventItem) old.get(new Integer(incoming.id));
          // A new id takes the incoming flag. For example, an old id 5 flagged true and an
          // incoming id 5 flagged false give true, while an incoming id 9 not seen before keeps
          // its own flag.
          boolean preserved = local != null ? local.showOnFab : incoming.showOnFab;
          merged.add(DebuggerEventItem.withShowOnFab(incoming, preserved));
        }

        // Replaces the whole state with merged, so the order follows the incoming list and old
        // items missing from it are dropped.
        uiState.m(null, merged);
        return Unit.a;
      }
      case 1: {
        List list = (List) value;
        owner.itemList.l(list);
        return Unit.a;
      }
      default: {
        List list = (List) value;
        owner.entryList.l(list);
        return Unit.a;
      }
    }
  }
}
