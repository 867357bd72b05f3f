package n00;

import java.util.Iterator;

import kotlin.collections.j0_2;
import kotlin.sequences.Sequence;

import org.jetbrains.annotations.NotNull;

/**
 * Singleton sequence whose iterator is the shared j0_2.a value. Its a(count) returns this same
 * instance for any count.
 */
public final class f_2 implements Sequence, e_2 {

    @NotNull
    public static final f_2 a = new f_2();

    @Override
    public final Iterator iterator() {
        return j0_2.a;
    }

    @Override
    public final Sequence a(int count) {
        return a;
    }
}
