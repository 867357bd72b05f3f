/*
 * Value type for histogram results, holding a count with min, max and average.
 */
package app.diagnostics2;

import helpers.Helpers;

public final class HistogramResult {
    public final double avg;
    public final long count;
    public final double max;
    public final double min;

    public HistogramResult(long count, double min, double max, double avg) {
        this.count = count;
        this.min = min;
        this.max = max;
        this.avg = avg;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof HistogramResult)) {
                return false;
            }
            HistogramResult histogramResult = (HistogramResult) obj;

            // Doubles are compared with Double.compare, so two NaN values count as equal while 0.0
            // and -0.0 do not.
            if (this.count != histogramResult.count) {
                return false;
            }
            if (Double.compare(this.min, histogramResult.min) != 0) {
                return false;
            }
            if (Double.compare(this.max, histogramResult.max) != 0) {
                return false;
            }

            if (Double.compare(this.avg, histogramResult.avg) != 0) {
                return false;
            }
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {

        // Folds count, min and max through Helpers.hashDouble with factor 31, then adds the hash
        // of avg. Equal objects therefore hash alike, consistent with equals.
        return Double.hashCode(this.avg) + Helpers.hashDouble(Helpers.hashDouble(Long.hashCode(this.count) * 31, 31, this.min), 31, this.max);
    }

    @Override // java.lang.Object
    public final String toString() {
        return "HistogramResult(count=" + count + ", min=" + min + ", max=" + max + ", avg=" + avg + ")";
    }
}
