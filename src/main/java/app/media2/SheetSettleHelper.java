/*
 * Bundles several unrelated helpers in one class; each constructor fixes kind and the meaning of
 * owner, target, limit and scheduled. Kinds 0 and 2 defer a sheet settle step to the next
 * animation frame through scheduleSettle, and kind 5 splits text with a Filter through
 * splitToList. Kind 3 acts as a Navigator that keeps at most limit documents between a start point
 * and an end point: merge trims a whole incoming Platform, and process adjusts the window one key
 * at a time. For kind 3, scheduled means the window is read from the end, and a CacheOwner in
 * target supplies the bounds and the inner Location that receives each result.
 */
package app.media2;

import android.content.Context;
import android.view.View;

import tasks.TaskRunner;

import datastore.PackDataStore;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.sidesheet.SideSheetBehavior;

import app.state.ActionRunnable;

import dispatch.CacheOwner;

import checks.Preconditions;

import flags.Flags;

import tasks.TaskBuffer;

import defaults.Defaults;

import listener.Change;
import listener.QueryConfig;

import futures.ListAdapter;

import iteration.IndexedIterator;

import java.lang.ref.Reference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import handlers.Handler;

import location.Location;

import org.quasania.android.R;

import ports.Navigator;
import ports.Resolver;

import nodes.EmptySlice;
import nodes.Index;
import nodes.Key;
import nodes.Marker;
import nodes.Ordered;
import nodes.Pair;
import nodes.Platform;
import nodes.Slice;

import bridge.Bridge;

import text.DefaultSet;
import text.Filter;
import text.FilterIterator;
import text.Strategy;

public final class SheetSettleHelper implements Navigator {

    /**
     * Set only by constructors. The other methods cast owner and target according to the layout
     * their constructor gives, so calling a method meant for another kind fails on the cast.
     */
    public final int kind;

    public final Object target;

    public final Object owner;

    /**
     * Meaning depends on kind: the latest value recorded by scheduleSettle, the window size for
     * kind 3, the limit argument for kinds 1 and 5, or a string resource id for kind 4.
     */
    public int limit;

    /**
     * For the sheet kinds, true once a settle runnable has been posted. For kind 3 it marks a
     * reverse window, and for kinds 1 and 5 it holds the flag passed to their constructors.
     */
    public boolean scheduled;

    /**
     * scheduled is true only when pendingChanges is non-null and settleActive is set, so a null
     * array always starts unscheduled.
     */
    public SheetSettleHelper(ListAdapter queryType, Handler[] pendingChanges, boolean settleActive, int limit) {
        this.kind = 1;
        this.owner = queryType;
        this.target = pendingChanges;
        this.scheduled = pendingChanges != null && settleActive;
        this.limit = limit;
    }

    /**
     * Settle state during initial load
     */
    public static ListAdapter createInitialState() {
        // Builds a new ListAdapter on every call.
        ListAdapter queryType = new ListAdapter();
        queryType.started = false;
        queryType.finished = false;
        queryType.progress = 0;
        return queryType;
    }

    public void scheduleSettle(int topRemove) {
        switch (kind) {
            case 0:
            {
                // Kind 0 reads the side sheet's view reference p; every other kind falls to the
                // bottom sheet branch and its reference F0.
                SideSheetBehavior behavior = (SideSheetBehavior) owner;
                Reference viewRef = behavior.p;
                // With no reference or a cleared one, the call changes nothing and topRemove is
                // dropped. Otherwise topRemove always replaces limit, even when the runnable is
                // already posted.
                if (viewRef != null && viewRef.get() != null) {
                    limit = topRemove;
                    // Post the settle callback only once while the view is attached.
                    if (!scheduled) {
                        ((View) behavior.p.get()).postOnAnimation((ActionRunnable) target);
                        scheduled = true;
                    }
                }
                return;
            }
            default:
            {
                BottomSheetBehavior behavior = (BottomSheetBehavior) owner;
                Reference viewRef = behavior.F0;
                if (viewRef != null && viewRef.get() != null) {
                    limit = topRemove;
                    // Follows the same rule as the side sheet branch, posting the TaskRunner built
                    // by the bottom sheet constructor.
                    if (!scheduled) {
                        ((View) behavior.F0.get()).postOnAnimation((TaskRunner) target);
                        scheduled = true;
                    }
                }
                return;
            }
        }
    }

    public List splitToList(CharSequence sequence) {
        // Throws NullPointerException on a null sequence before the Filter is touched.
        sequence.getClass();
        // Meaningful for kind 5, where owner is a Filter. The iterator it returns is cast to
        // FilterIterator below.
        Iterator iterator = ((Filter) owner).split(this, sequence);
        ArrayList arrayList = new ArrayList();
        while (true) {
            FilterIterator c2 = (FilterIterator) iterator;
            if (!c2.hasNext()) {
                break;
            }
            arrayList.add((String) c2.next());
        }
        // The pieces keep the iterator's order and are returned as an unmodifiable list, so
        // callers cannot add or remove entries.
        return Collections.unmodifiableList(arrayList);
    }

    @Override
    public Platform merge(Platform prev, Platform incoming, PackDataStore listener) {
        Index comparator = (Index) owner;
        final CacheOwner cacheOwner = (CacheOwner) target;
        Platform document2 = incoming;
        final Slice set = document2.slice;
        final Platform nextState;
        // A leaf or empty incoming slice yields an empty Platform with the window's comparator,
        // and the trim loop is skipped.
        if (set.isLeaf() || set.isEmpty()) {
            nextState =
                new Platform(EmptySlice.EMPTY, comparator);
        } else {

            // Starts from the whole incoming slice, and the loop below removes keys that fall
            // outside the window one by one.
            Platform result = new Platform(incoming.slice.withPriority(EmptySlice.EMPTY), incoming.index, incoming.wrapper);

            // Drop entries outside the bounds or past the limit.
            int adjustedLimit = 0;

            Iterator<Pair> docIterator;
            Pair limitPoint;
            Pair boundaryPoint;
            int currentLimit;

            // A reverse window walks from the highest entry down, swaps the roles of start and end
            // point, and sets currentLimit to -1. That flips the sign of both comparisons below,
            // so one loop handles both directions.
            if (scheduled) {
                incoming.ensureIndexed();
                if (Flags.hasFlag(incoming.wrapper, Platform.DEFAULT)) {
                    docIterator = set.reverseIterator();
                } else {
                    // Without the DEFAULT flag, the reverse order comes from the wrapper's indexed
                    // entries instead of the slice.
                    docIterator = new IndexedIterator(incoming.wrapper.entries.descendingIterator(), 0);
                }
                limitPoint = (Pair) cacheOwner.endPoint;
                boundaryPoint = (Pair) cacheOwner.startPoint;
                currentLimit = -1;
            } else {
                docIterator = incoming.iterator();
                limitPoint = (Pair) cacheOwner.startPoint;
                boundaryPoint = (Pair) cacheOwner.endPoint;
                currentLimit = 1;
            }
            boolean foundLimitEntry = false;
            while (docIterator.hasNext()) {
                Pair doc = docIterator.next();
                // Becomes true at the first document at or past the start side of the window, and
                // stays true afterwards.
                if (!foundLimitEntry && comparator.compare(limitPoint, doc) * currentLimit <= 0) {
                    foundLimitEntry = true;
                }
                // A document is removed if the window has not started yet, if adjustedLimit
                // already reached limit, or if it lies beyond the far bound. For example, forward
                // with limit 2 and documents a, b, c, d all in bounds: a and b are kept (count 1,
                // then 2), while c and d are removed.
                boolean outside = !foundLimitEntry || adjustedLimit >= this.limit || comparator.compare(doc, boundaryPoint) * currentLimit > 0;
                if (outside) {
                    result = result.withChild(doc.key, EmptySlice.EMPTY);
                } else {
                    ++adjustedLimit;
                }
            }
            nextState = result;
        }
        ((Location) cacheOwner.inner).merge(prev, nextState, listener);
        // The same trimmed state was just given to the inner Location's merge, so the caller and
        // the inner Location see one window.
        return nextState;
    }

    @Override
    public Index getIndex() {
        return (Index) owner;
    }

    @Override
    public Location getLocation() {
        return (Location) ((CacheOwner) target).inner;
    }

    @Override
    public boolean isReady() {
        return true;
    }

    @Override
    public Platform applyFilter(Platform source, Slice index) {
        // Returns source unchanged; any trimming happens in merge and process.
        return source;
    }

    @Override
    public Platform process(Platform current, Key key, Slice documentKey, Bridge mutator, Resolver mutationQueue, PackDataStore events) {
        Platform scheduledDocuments = current;

        int limit = this.limit;
        final CacheOwner cacheOwner = (CacheOwner) this.target;
        // A change outside the CacheOwner bounds is handled as a deletion by substituting the
        // empty slice.
        Slice newDocument = cacheOwner.matches(new Pair(key, documentKey)) ? documentKey : EmptySlice.EMPTY;

        Slice oldDocument = scheduledDocuments.slice.getChild(key);

        boolean changeApplied = !oldDocument.equals(newDocument);

        // When the stored child already equals the computed value, there is no event and no new
        // state.
        if (!changeApplied) {
            return current;
        }

        // While the window is not full, no eviction is needed, so the inner Location applies the
        // change directly.
        if (scheduledDocuments.slice.childCount() < limit) {
            return ((Location) cacheOwner.inner).process(current, key, newDocument, mutator, mutationQueue, events);
        }

        final Index comparator = (Index) this.owner;
        final boolean settleActiveView = this.scheduled;
        // From here on, the window holds exactly limit children, and any other count fails this
        // check.
        Preconditions.check(scheduledDocuments.slice.childCount() == limit);

        // The last document in our limit set is the pinch point.
        Pair boundaryDocument = null;
        // The boundary is the minimum entry for a reverse window and the maximum for a forward
        // one. It is taken from the Ordered slice, or from the wrapper's entries without DEFAULT,
        // and stays null when the slice is not Ordered.
        if (settleActiveView) {
            if (scheduledDocuments.slice instanceof Ordered) {
                current.ensureIndexed();
                if (Flags.hasFlag(current.wrapper, Platform.DEFAULT)) {
                    Key firstKey = (Key) ((Ordered) scheduledDocuments.slice).children.min();
                    boundaryDocument = new Pair(firstKey, scheduledDocuments.slice.getChild(firstKey));
                } else {
                    Pair prevPair = (Pair) current.wrapper.entries.min();
                    boundaryDocument = prevPair;
                }
            }
        } else {
            if (scheduledDocuments.slice instanceof Ordered) {
                current.ensureIndexed();
                if (Flags.hasFlag(current.wrapper, Platform.DEFAULT)) {
                    Key prevKey = (Key) ((Ordered) scheduledDocuments.slice).children.max();
                    boundaryDocument = new Pair(prevKey, scheduledDocuments.slice.getChild(prevKey));
                } else {
                    Pair prevPair = (Pair) current.wrapper.entries.max();
                    boundaryDocument = prevPair;
                }
            }
        }

        final Pair newDocumentEntry = new Pair(key, newDocument);

        boolean inBounds = cacheOwner.matches(newDocumentEntry);

        boolean oldDocumentInLimitSet = scheduledDocuments.slice.hasChild(key);

        if (oldDocumentInLimitSet) {
            Slice oldDoc = scheduledDocuments.slice.getChild(key);

            // Walks past the boundary for the first entry that could refill the window, skipping
            // the changed key itself and keys already in the window.
            Pair tagged = mutationQueue.nextEntry(comparator, boundaryDocument, settleActiveView);

            while (tagged != null) {
                Key docKey = tagged.key;
                if (!docKey.equals(key) && !scheduledDocuments.slice.hasChild(docKey)) {
                    break;
                }
                tagged = mutationQueue.nextEntry(comparator, tagged, settleActiveView);
            }

            // We may not have another entry after deleting the doc from the limit set.
            int compare =
                (tagged == null)
                    ? 1
                    : settleActiveView
                    ? comparator.compare(newDocumentEntry, tagged)
                    : comparator.compare(tagged, newDocumentEntry);

            // With no candidate, compare defaults to 1, so an in-bounds non-empty update stays.
            // Otherwise it stays only if it sorts no later than the candidate in reading order,
            // ties included.
            boolean docStillInLimit = inBounds && !newDocument.isEmpty() && compare >= 0;
            if (docStillInLimit) {
                // The type 4 change carries the new document first and the previous one last.
                if (events != null) {
                    events.add(new Change(4, new Platform(newDocument, Marker.INSTANCE), key, new Platform(oldDoc, Marker.INSTANCE)));
                }
                return scheduledDocuments.withChild(key, newDocument);
            } else {
                if (events != null) {
                    events.add(new Change(1, new Platform(oldDoc, Marker.INSTANCE), key, null));
                }

                // The key leaves the window. A candidate within bounds then fills the freed place,
                // which keeps the count at limit; an out-of-bounds candidate leaves the window one
                // short.
                scheduledDocuments = scheduledDocuments.withChild(key, EmptySlice.EMPTY);

                if (tagged != null) {
                    Slice entrySlice = tagged.value;
                    Key newDocumentKey = tagged.key;
                    if (cacheOwner.matches(tagged)) {
                        if (events != null) {
                            events.add(new Change(2, new Platform(entrySlice, Marker.INSTANCE), newDocumentKey, null));
                        }

                        scheduledDocuments = scheduledDocuments.withChild(newDocumentKey, entrySlice);
                    }
                }
                return scheduledDocuments;
            }
        } else {
            // A key not yet in the window enters only if it is non-empty, in bounds and sorts at
            // or before the boundary. For example, forward with limit 3, window {a, c, e} and
            // boundary e: a new d passes and evicts e, giving {a, c, d}, while a new f changes
            // nothing.
            boolean changedDocBeforeBoundary =
                !newDocument.isEmpty()
                    && inBounds
                    && (settleActiveView
                    ? comparator.compare(newDocumentEntry, boundaryDocument)
                    : comparator.compare(boundaryDocument, newDocumentEntry))
                    >= 0;

            if (changedDocBeforeBoundary) {
                if (events != null) {
                    Key newDocumentKey = boundaryDocument.key;
                    Slice boundaryValue = boundaryDocument.value;
                    events.add(
                        new Change(
                            1,
                            new Platform(boundaryValue, Marker.INSTANCE),
                            newDocumentKey,
                            null));

                    events.add(
                        new Change(
                            2,
                            new Platform(newDocument, Marker.INSTANCE),
                            key,
                            null));
                }
                // Insertion and eviction happen together, so the window size stays at limit.
                return scheduledDocuments.withChild(key, newDocument).withChild(boundaryDocument.key, EmptySlice.EMPTY);
            }

            // Deletions of keys outside the window and entries past the boundary leave the state
            // as is.
            return current;
        }
    }

    public SheetSettleHelper(QueryConfig config) {
        this.kind = 3;
        this.target = new CacheOwner(config);
        this.owner = config.index;
        Integer configLimit = config.limit;
        // A query without a limit cannot back this window, so construction fails at once with
        // IllegalArgumentException.
        if (configLimit == null) {
            throw new IllegalArgumentException("Cannot get limit if limit has not been set");
        }
        this.limit = configLimit;
        // A query that is not forward gets a reverse window, read from the end point.
        this.scheduled = !config.isForward();
    }

    /**
     * limit and scheduled keep their defaults of 0 and false. The TaskRunner built here, which
     * points back at this instance, is what scheduleSettle posts.
     */
    public SheetSettleHelper(BottomSheetBehavior queryType) {
        this.kind = 2;
        this.owner = queryType;
        this.target = new TaskRunner(22, this);
    }

    /**
     * As with the bottom sheet, the ActionRunnable created here wraps this instance and is the
     * runnable that scheduleSettle posts.
     */
    public SheetSettleHelper(SideSheetBehavior queryType) {
        this.kind = 0;
        this.owner = queryType;
        this.target = new ActionRunnable(3, this);
    }

    /**
     * For kind 4, limit holds a string resource id rather than a count, and owner holds a new
     * TaskBuffer.
     */
    public SheetSettleHelper(Context context) {
        this.kind = 4;
        this.target = context;
        this.owner = new TaskBuffer(3);
        DefaultSet defaultSet = Defaults.DEFAULT;
        this.limit = R.string.default_notification_channel_name;
    }

    /**
     * scheduled stores includeFilterOrder here, and splitToList passes this instance to the
     * Filter's split call.
     */
    public SheetSettleHelper(Filter filter, boolean includeFilterOrder, Strategy strategy, int limit) {
        this.kind = 5;
        this.owner = filter;
        this.scheduled = includeFilterOrder;
        this.target = strategy;
        this.limit = limit;
    }
}
