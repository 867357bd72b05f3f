/*
 * A MeasureResult that reports zero width, zero height and one map, taken from t0_2.d() in the
 * constructor. The kind field selects among switch branches that all produce the same results, so
 * every kind behaves alike. releaseState reads kind and changes nothing.
 */
package app.quavevia.continuation;

import java.util.Map;

import kotlin.collections.l0_2;
import kotlin.collections.t0_2;

import app.measure.MeasureResult;

public final class ConstantMapSource implements MeasureResult {
    public final int kind;
    public final l0_2 values;

    /**
     * Every branch stores the result of t0_2.d(). The kind passed in, 0 from ComposableDefaults,
     * does not change the stored map.
     */
    public ConstantMapSource(int kind) {
        this.kind = kind;
        switch (kind) {
            case 1:
                this.values = t0_2.d();
                return;
            case 2:
                this.values = t0_2.d();
                return;
            default:
                this.values = t0_2.d();
                return;
        }
    }

    @Override
    public final Map mapValues() {
        switch (this.kind) {
            case 0:
                return this.values;
            case 1:
                return this.values;
            default:
                return this.values;
        }
    }

    @Override
    public final int getWidth() {
        switch (this.kind) {
            case 0:
                return 0;
            case 1:
                return 0;
            default:
                return 0;
        }
    }

    @Override
    public final int getHeight() {
        switch (this.kind) {
            case 0:
                return 0;
            case 1:
                return 0;
            default:
                return 0;
        }
    }

    @Override
    public final void releaseState() {
        int kind = this.kind;
    }

    private final void cleanupFirst() {
    }

    private final void cleanupSecond() {
    }

    private final void cleanupThird() {
    }
}
