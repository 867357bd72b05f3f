/*
 * Returns true when the packed offset from the size provider, with the top bit of each 32-bit half
 * cleared, differs from one fixed 64-bit constant.
 */
package app.actions;

import app.util5.DurationOptionsState;

import kotlin.jvm.functions.Function0;

public final class FiniteSizeCheck implements Function0 {
    public final int caseId;
    public final DurationOptionsState sizeProvider;

    public FiniteSizeCheck(DurationOptionsState durationOptionsState, int n) {
        this.caseId = n;
        this.sizeProvider = durationOptionsState;
    }

    @Override
    public final Object invoke() {
        switch (this.caseId) {
            case 0:
                // Clearing bit 31 of each half makes values that differ only in those bits compare
                // the same.
                return (this.sizeProvider.offset() & 0x7fffffff7fffffffL) != 9205357640488583168L;
            default:
                return (this.sizeProvider.offset() & 0x7fffffff7fffffffL) != 9205357640488583168L;
        }
    }
}
