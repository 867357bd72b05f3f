/*
 * Carries the width and height states that LazyItemScope's fill-parent helpers read after casting
 * the scope to this class.
 */
package app.quavevia.continuation;

import app.store.IntRangeState;

public final class FillParentTarget implements LazyItemScope {
    public IntRangeState widthState;
    public IntRangeState heightState;
}
