package n00;

import kotlin.sequences.Sequence;

/**
 * Sequence that can also produce a derived sequence from an integer count.
 */
public interface e_2 extends Sequence {

    Sequence a(int count);
}
