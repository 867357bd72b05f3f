/*
 * Routes media-session callbacks to one of three targets chosen by the kind passed in at
 * construction, so one MediaCallback subclass can serve several owners. A mapper target gets
 * status and media events recorded on the tracker reached through its event logger. A MediaQueue
 * target keeps its id list, index map and item cache in step with the remote queue. A UiController
 * target is asked to refresh. Queue edits are bracketed by beginUpdate and endUpdate, and most
 * queue handlers call reload() instead of patching when an item id they must locate is missing
 * from the index map.
 */
package cast.support;

import app.dispatch2.TagAdapter;

import android.util.Log;
import android.util.SparseIntArray;

import com.google.android.gms.internal.cast.b0_2;
import com.google.android.gms.internal.cast.c0_2;
import com.google.android.gms.internal.cast.e7;
import com.google.android.gms.internal.cast.n3_2;
import com.google.android.gms.internal.cast.q7_2;

import controller.UiController;
import events.StatusEventBuilder;
import listeners.QueueListener;
import media.ItemCache;
import media.MediaCallback;
import media.MediaClient;
import media.MediaQueue;
import model.MediaStatus;
import model.QueueItem;
import util.ListUtils;
import util.Logger;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class ActionDispatcher extends MediaCallback {
    // 0: target is an AuthorDomainMapper, 1: a MediaQueue, 2: a UiController
    public final int kind;
    /**
     * Cast on every use according to kind, so a kind that does not match the object's type fails
     * with ClassCastException at the first callback that casts it.
     */
    public final Object target;

    public ActionDispatcher(final int kind, final Object target) {
        super();
        this.kind = kind;
        this.target = target;
    }

    @Override  // MediaCallback
    public void onMetadataUpdated() {
        // Only a UiController target reacts; kinds 0 and 1 ignore metadata changes.
        switch(this.kind) {
            case 2: {
                ((UiController)this.target).refresh();
                return;
            }
            default: {
                return;
            }
        }
    }

    @Override  // MediaCallback
    public void onQueueStatusUpdated() {
        // As with metadata, only a UiController target refreshes on queue status changes.
        switch(this.kind) {
            case 2: {
                ((UiController)this.target).refresh();
                return;
            }
            default: {
                return;
            }
        }
    }

    @Override  // MediaCallback
    public void onPreloadStatusUpdated() {
        // Preload status changes likewise only refresh a UiController target.
        switch(this.kind) {
            case 2: {
                ((UiController)this.target).refresh();
                return;
            }
            default: {
                return;
            }
        }
    }

    @Override  // MediaCallback
    public void onAdBreakStatusUpdated() {
        // Ad break status changes likewise only refresh a UiController target.
        switch(this.kind) {
            case 2: {
                ((UiController)this.target).refresh();
                return;
            }
            default: {
                return;
            }
        }
    }

    @Override  // MediaCallback
    public final void onStatusUpdated() {
        // Unlike the other callbacks, the default branch here catches every kind other than 0 and
        // 1 and casts the target to UiController.
        switch(this.kind) {
            case 0: {
                AuthorDomainMapper mapper = (AuthorDomainMapper)this.target;
                MediaClient client = mapper.mediaClient;
                // Status stays null when the mapper has no client, which skips the logging below.
                MediaStatus status = null;
                if(client != null) {
                    status = client.getMediaStatus();
                }

                e7 eventLogger = mapper.eventLogger;
                if(eventLogger != null && status != null) {
                    q7_2 tracker = ((TagAdapter)eventLogger.a).getTracker();
                    // Only the playback state is copied from the status into the new event.
                    StatusEventBuilder builder = new StatusEventBuilder();
                    builder.state = status.state;
                    n3_2 event = new n3_2(builder);
                    n3_2 current = tracker.m;
                    // keep the current event if it is already in state 2
                    if(current == null || current.b != 2) {
                        // The new event is stamped with the tracker's h value and then replaces m;
                        // when the current event is kept, the freshly built one is discarded.
                        event.d = tracker.h;
                        tracker.m = event;
                    }
                }
                break;
            }
            case 1: {
                MediaQueue queue = (MediaQueue)this.target;
                // Comparing the fetched count with the cached one makes repeated status updates
                // with an unchanged count do nothing. For example, cached 3 and fetched 5 stores
                // 5, fires onItemCountChanged and reloads, while fetched 0 stores 0 and notifies
                // without reloading.
                long count = queue.fetchItemCount();
                if(count != queue.itemCount) {
                    queue.itemCount = count;
                    queue.onItemCountChanged();
                    if(queue.itemCount != 0) {
                        queue.reload();
                    }
                }

                return;
            }
            default: {
                ((UiController)this.target).refresh();
                return;
            }
        }

        return;
    }

    @Override  // MediaCallback
    public void onMediaEvent(final String message, final long requestId, final int code, final long startTime, final long endTime) {
        switch(this.kind) {
            case 0: {
                // Media events are appended to the tracker's d collection rather than replacing a
                // current event, and they are stamped with the same h value as status events.
                e7 eventLogger = ((AuthorDomainMapper)this.target).eventLogger;
                if(eventLogger != null) {
                    q7_2 tracker = ((TagAdapter)eventLogger.a).getTracker();
                    b0_2 builder = new b0_2(message);
                    builder.b = requestId;
                    builder.c = code;
                    builder.d = startTime;
                    builder.e = endTime;
                    c0_2 event = new c0_2(builder);
                    event.f = tracker.h;
                    tracker.d.add(event);
                }

                return;
            }
            default: {
                return;
            }
        }
    }

    @Override  // MediaCallback
    public void onQueueItemIdsReceived(final int[] itemIds) {
        switch(this.kind) {
            case 1: {
                MediaQueue queue = (MediaQueue)this.target;
                // Converting to a list makes the equality check element by element, so an
                // identical id list returns before any cache, pending-id or listener work.
                ArrayList newItemIds = ListUtils.toList(itemIds);
                if(((ArrayList)queue.itemIds).equals(newItemIds)) {
                    return;
                }

                // A new id list makes every cached item and pending id stale, so both are emptied
                // before the new ids are installed and the index map is rebuilt.
                queue.beginUpdate();
                ((ItemCache)queue.itemCache).evictAll();
                ((ArrayList)queue.pendingItemIds).clear();
                queue.itemIds = newItemIds;
                MediaQueue.rebuildIndexes(queue);
                queue.notifyQueueReset();
                queue.endUpdate();
                return;
            }
            default: {
                return;
            }
        }
    }

    @Override  // MediaCallback
    public void onQueueItemsInserted(final int[] itemIds, final int beforeItemId) {
        int insertIndex;
        switch(this.kind) {
            case 1: {
                // An anchor id of 0 means append at the end; for example, with 4 ids already
                // present the new ids go in at index 4.
                if(beforeItemId == 0) {
                    insertIndex = ((ArrayList)((MediaQueue)this.target).itemIds).size();
                }
                else {
                    MediaQueue queue = (MediaQueue)this.target;
                    // Otherwise the new ids go in before the anchor's current position; an anchor
                    // missing from the index map makes the queue reload instead of inserting.
                    insertIndex = ((SparseIntArray)queue.itemIndexes).get(beforeItemId, -1);
                    if(insertIndex == -1) {
                        queue.reload();
                        return;
                    }
                }

                MediaQueue queue = (MediaQueue)this.target;
                queue.beginUpdate();
                ((ArrayList)queue.itemIds).addAll(insertIndex, ListUtils.toList(itemIds));
                // Indexes must be rebuilt after addAll because every id at or after insertIndex
                // has shifted.
                MediaQueue.rebuildIndexes(queue);
                Set listeners = (Set)queue.listeners;
                synchronized(listeners) {
                    for(QueueListener listener : (Set<QueueListener>)listeners) {
                        listener.getClass();
                    }
                }

                queue.endUpdate();
                return;
            }
            default: {
                return;
            }
        }
    }

    @Override  // MediaCallback
    public void onQueueItemsReceived(final QueueItem[] items) {
        switch(this.kind) {
            case 1: {
                int index = 0;
                // A set, so an index that is both received and pending is reported only once.
                HashSet changedIndexes = new HashSet();
                MediaQueue queue = (MediaQueue)this.target;
                ArrayList pendingIds = (ArrayList)queue.pendingItemIds;
                ArrayList pendingSnapshot = new ArrayList(pendingIds);
                SparseIntArray itemIndexes = (SparseIntArray)queue.itemIndexes;
                // Pending ids are cleared at the start; the loop over them below reads a copy taken
                // before clearing.
                pendingIds.clear();
                while(index < items.length) {
                    QueueItem item = items[index];
                    int itemId = item.itemId;
                    ((ItemCache)((MediaQueue)this.target).itemCache).put(itemId, item);
                    int position = itemIndexes.get(itemId, -1);
                    if(position == -1) {
                        ((MediaQueue)this.target).reload();
                        return;
                    }

                    changedIndexes.add(position);
                    ++index;
                }

                // Pending ids that are still in the index map are also reported as changed. For
                // example, received id 7 at index 2 and pending id 9 at index 5 give changed
                // indexes 2 and 5.
                Iterator pendingIterator = pendingSnapshot.iterator();
                while(pendingIterator.hasNext()) {
                    int pendingId = ((Integer)pendingIterator.next()).intValue();
                    int position = itemIndexes.get(pendingId, -1);
                    if(position != -1) {
                        changedIndexes.add(position);
                    }
                }

                pendingIds.clear();
                ArrayList sortedIndexes = new ArrayList(((Collection)changedIndexes));
                // Changed positions are sorted ascending before the update bracket is opened.
                Collections.sort(sortedIndexes);
                ((MediaQueue)this.target).beginUpdate();
                ListUtils.toIntArray(sortedIndexes);
                MediaQueue.notifyItemsChanged(((MediaQueue)this.target));
                ((MediaQueue)this.target).endUpdate();
                return;
            }
            default: {
                return;
            }
        }
    }

    @Override  // MediaCallback
    public void onQueueItemsRemoved(final int[] itemIds) {
        switch(this.kind) {
            case 1: {
                int index = 0;
                ArrayList removedIndexes = new ArrayList();
                // Each id is dropped from the cache and the index map as it is checked, so an
                // unknown id partway through reloads with the earlier ids already gone from both.
                while(index < itemIds.length) {
                    int itemId = itemIds[index];
                    ItemCache cache = (ItemCache)((MediaQueue)this.target).itemCache;
                    cache.remove(itemId);
                    SparseIntArray itemIndexes = (SparseIntArray)((MediaQueue)this.target).itemIndexes;
                    int position = itemIndexes.get(itemId, -1);
                    if(position == -1) {
                        ((MediaQueue)this.target).reload();
                        return;
                    }

                    itemIndexes.delete(itemId);
                    removedIndexes.add(position);
                    ++index;
                }

                // An empty input array opens no update bracket at all.
                if(!removedIndexes.isEmpty()) {
                    Collections.sort(removedIndexes);
                    ((MediaQueue)this.target).beginUpdate();
                    ((ArrayList)((MediaQueue)this.target).itemIds).removeAll(ListUtils.toList(itemIds));
                    // Ids are removed from the list by value, then the index map is rebuilt for
                    // the shortened list.
                    MediaQueue.rebuildIndexes(((MediaQueue)this.target));
                    ListUtils.toIntArray(removedIndexes);
                    Set listeners = (Set)((MediaQueue)this.target).listeners;
                    synchronized(listeners) {
                        for(QueueListener listener : (Set<QueueListener>)listeners) {
                            listener.getClass();
                        }
                    }

                    ((MediaQueue)this.target).endUpdate();
                }

                return;
            }
            default: {
                return;
            }
        }
    }

    @Override  // MediaCallback
    public void onQueueItemsReordered(final ArrayList newItemIds, final ArrayList reorderedItemIds, final int beforeItemId) {
        switch(this.kind) {
            case 1: {
                ArrayList reorderedIndexes = new ArrayList();
                if(beforeItemId == 0) {
                    ((ArrayList)((MediaQueue)this.target).itemIds).size();
                }
                else if(reorderedItemIds.isEmpty()) {
                    // A nonzero anchor with no reordered ids is only logged; processing continues
                    // and, with nothing to look up, goes straight to installing the new id list.
                    Logger logger = (Logger)((MediaQueue)this.target).logger;
                    Object[] formatArgs = new Object[0];
                    Log.w(logger.tag, logger.format("Received a Queue Reordered message with an empty reordered items IDs list.", formatArgs));
                }
                else {
                    SparseIntArray itemIndexes = (SparseIntArray)((MediaQueue)this.target).itemIndexes;
                    if(itemIndexes.get(beforeItemId, -1) == -1) {
                        itemIndexes.get(((Integer)reorderedItemIds.get(0)).intValue(), -1);
                    }
                }

                // Every moved id must be in the current index map, and the first unknown one
                // reloads the queue before the new id list is stored.
                Iterator reorderedIterator = reorderedItemIds.iterator();
                while(reorderedIterator.hasNext()) {
                    Integer itemId = (Integer)reorderedIterator.next();
                    int id = itemId.intValue();
                    SparseIntArray itemIndexes = (SparseIntArray)((MediaQueue)this.target).itemIndexes;
                    int position = itemIndexes.get(id, -1);
                    if(position == -1) {
                        ((MediaQueue)this.target).reload();
                        return;
                    }

                    reorderedIndexes.add(position);
                }

                ((MediaQueue)this.target).beginUpdate();
                ((MediaQueue)this.target).itemIds = newItemIds;
                // The list received from the callback is installed as is, and the index map is
                // rebuilt from it.
                MediaQueue.rebuildIndexes(((MediaQueue)this.target));
                Set listeners = (Set)((MediaQueue)this.target).listeners;
                synchronized(listeners) {
                    for(QueueListener listener : (Set<QueueListener>)listeners) {
                        listener.getClass();
                    }
                }

                ((MediaQueue)this.target).endUpdate();
                return;
            }
            default: {
                return;
            }
        }
    }

    @Override  // MediaCallback
    public void onQueueItemsUpdated(final int[] itemIds) {
        switch(this.kind) {
            case 1: {
                MediaQueue queue = (MediaQueue)this.target;
                ArrayList updatedIndexes = new ArrayList();
                int index = 0;
                while(index < itemIds.length) {
                    int itemId = itemIds[index];
                    ((ItemCache)queue.itemCache).remove(itemId);
                    int position = ((SparseIntArray)queue.itemIndexes).get(itemId, -1);
                    if(position == -1) {
                        queue.reload();
                        return;
                    }

                    updatedIndexes.add(position);
                    ++index;
                }

                // Updated positions are sorted ascending before listeners are notified.
                Collections.sort(updatedIndexes);
                queue.beginUpdate();
                ListUtils.toIntArray(updatedIndexes);
                MediaQueue.notifyItemsChanged(queue);
                queue.endUpdate();
                return;
            }
            default: {
                return;
            }
        }
    }

    @Override  // MediaCallback
    public void onQueueInvalidated() {
        // Invalidation of a queue target is answered by a full reload, with no partial update.
        switch(this.kind) {
            case 1: {
                ((MediaQueue)this.target).reload();
                return;
            }
            default: {
                return;
            }
        }
    }
}
