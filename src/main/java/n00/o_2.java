package n00;

import java.util.Iterator;

import kotlin.sequences.Sequence;

public final class o_2 implements Sequence {
    public final int a;
    public final Object b;


    /**
     * Sequence whose iterator depends on the kind a, fixed at construction together with the
     * source b. Kind 0 wraps b in a new m00.g_2 on every iterator call. Any other kind returns b
     * itself, cast to Iterator.
     */
    public o_2(final int kind, final Object source) {
        this.a = kind;
        this.b = source;
    }

    private final Iterator b() {
        Object obj = b;
        return (Iterator) obj;
    }

    @Override
    public final Iterator iterator() {
        Iterator itVariable;
        switch (a) {
            case 0:
                itVariable = new m00.g_2(1, b);
                break;
            // Every call for a non-zero kind hands back the same stored iterator, so items it has
            // yielded are not seen again; b must then be an Iterator or the cast throws.
            default:
                itVariable = b();
                break;
        }
        return itVariable;
    }
}
