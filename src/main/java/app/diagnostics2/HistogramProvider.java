/*
 * Supplies a DurationFormatter on demand.
 */
package app.diagnostics2;

public interface HistogramProvider {
    DurationFormatter get();
}
