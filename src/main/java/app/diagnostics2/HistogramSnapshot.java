/*
 * Value type for a histogram snapshot that keeps the running sum, where HistogramResult keeps an
 * average instead. Equality and hashing follow the same scheme as HistogramResult.
 */
package app.diagnostics2;

import helpers.Helpers;

public final class HistogramSnapshot {
    public final long count;
    public final double max;
    public final double min;
    public final double sum;

    public HistogramSnapshot(long count, double min, double max, double sum) {
        this.count = count;
        this.min = min;
        this.max = max;
        this.sum = sum;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof HistogramSnapshot)) {
                return false;
            }
            HistogramSnapshot histogramSnapshot = (HistogramSnapshot) obj;
            if (this.count != histogramSnapshot.count) {
                return false;
            }
            // As in HistogramResult, Double.compare treats NaN as equal to NaN and keeps -0.0
            // distinct from 0.0.
            if (Double.compare(this.min, histogramSnapshot.min) != 0) {
                return false;
            }
            if (Double.compare(this.max, histogramSnapshot.max) != 0) {
                return false;
            }
            if (Double.compare(this.sum, histogramSnapshot.sum) != 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Double.hashCode(this.sum) + Helpers.hashDouble(Helpers.hashDouble(Long.hashCode(this.count) * 31, 31, this.min), 31, this.max);
    }

    @Override
    public final String toString() {
        return "HistogramSnapshot(count=" + this.count + ", min=" + this.min + ", max=" + this.max + ", sum=" + this.sum + ")";
    }
}
