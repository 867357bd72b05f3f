/*
 * A mutable pair of ints named start and end; both default to 0 until assigned.
 */
package app.navigation9;

public final class IntPair {
    public int start;
    public int end;
}
