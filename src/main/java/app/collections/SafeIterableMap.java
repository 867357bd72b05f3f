/*
 * Keeps entries as a doubly linked list of Node objects between head and tail, with size counting
 * them. Every iterator handed out is recorded in a weak map, so remove can notify it before a node
 * is unlinked. Iterators that become unreachable drop out of that map on their own. equals,
 * hashCode and toString all walk the entries through iterator, so each of them also registers an
 * iterator.
 */
package app.collections;

import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

public class SafeIterableMap implements Iterable {
    public Node head;
    public Node tail;
    public final WeakHashMap iterators = new WeakHashMap();
    public int size = 0;

    /**
     * Walks from head until a node's key equals the argument, and returns null for a missing key
     * or an empty list.
     */
    public Node find(Object key) {
        Node currentNode = head;
        while (true) {
            Node result = currentNode;
            if (result == null || result.key.equals(key)) {
                return result;
            }
            currentNode = result.next;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SafeIterableMap)) {
            return false;
        }
        SafeIterableMap other = (SafeIterableMap) obj;
        if (size != other.size) {
            return false;
        }
        Iterator this$iterator = iterator();
        Iterator other$iterator = other.iterator();
        while (this$iterator.hasNext() && other$iterator.hasNext()) {
            Map.Entry next = (Map.Entry) this$iterator.next();
            Object entry = other$iterator.next();
            // Entries count as unequal unless both are null or this entry equals the other. The
            // loop stops when either side runs out, and the final check requires both sides to be
            // exhausted.
            if (!(next == null && entry == null) && (next == null || !next.equals(entry))) {
                return false;
            }
        }
        return !this$iterator.hasNext() && !other$iterator.hasNext();
    }

    public Object remove(Object obj) {
        Node findNode = find(obj);
        if (findNode == null) {
            return null;
        }
        --size;
        // Let live iterators step past the node before it is unlinked.
        if (!iterators.isEmpty()) {
            Iterator it = iterators.keySet().iterator();
            while (it.hasNext()) {
                ((ModificationListener) it.next()).onRemove(findNode);
            }
        }
        if (findNode.previous != null) {
            findNode.previous.next = findNode.next;
        } else {
            this.head = findNode.next;
        }
        if (findNode.next != null) {
            findNode.next.previous = findNode.previous;
        } else {
            this.tail = findNode.previous;
        }
        // Clearing the removed node's links stops it from pointing back into the list after
        // removal.
        findNode.next = null;
        findNode.previous = null;
        return findNode.value;
    }

    @Override
    public final int hashCode() {
        Iterator this$iterator = iterator();
        int result = 0;
        while (this$iterator.hasNext()) {
            // Summing entry hashes makes the result independent of order: entries hashing to 3 and
            // 5 give 8 either way, while equals still compares entries in order.
            result += ((Map.Entry) this$iterator.next()).hashCode();
        }
        return result;
    }

    @Override
    public final Iterator iterator() {
        SafeIterator safeIterator = new SafeIterator(head, tail, 0);
        iterators.put(safeIterator, Boolean.FALSE);
        return safeIterator;
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("[");
        Iterator this$iterator = iterator();
        while (this$iterator.hasNext()) {
            stringBuilder.append(((Map.Entry) this$iterator.next()).toString());
            if (this$iterator.hasNext()) {
                stringBuilder.append(", ");
            }
        }
        stringBuilder.append("]");
        return stringBuilder.toString();
    }
}
