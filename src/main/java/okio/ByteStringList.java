/*
 * Acts as a fixed, random-access list view over a ByteString array, paired with an int table. Size
 * comes from the array, and get indexes it directly. The membership and search overrides answer
 * false or -1 for any element that is not a ByteString, and only then delegate to the base class.
 */
package okio;

import java.util.RandomAccess;

public final class ByteStringList extends kotlin.collections.f_2 implements RandomAccess {

    public static final int DEFAULT_INDEX;

    public final int[] table;

    public final ByteString[] segments;

    static {
        DEFAULT_INDEX = 0;
    }

    public ByteStringList(ByteString[] segments, int[] table) {
        super(0);
        this.segments = segments;
        this.table = table;
    }

    @Override
    public final int c() {
        return this.segments.length;
    }

    @Override
    public final boolean contains(Object element) {
        if (!(element instanceof ByteString)) {
            return false;
        }
        return super.contains((ByteString) element);
    }

    @Override
    public final Object get(int index) {
        // An index outside 0 to size-1 throws ArrayIndexOutOfBoundsException from the array
        // access.
        return this.segments[index];
    }

    @Override
    public final int indexOf(Object element) {
        if (!(element instanceof ByteString)) {
            return -1;
        }
        return super.indexOf((ByteString) element);
    }

    @Override
    public final int lastIndexOf(Object element) {
        if (!(element instanceof ByteString)) {
            return -1;
        }
        return super.lastIndexOf((ByteString) element);
    }
}
