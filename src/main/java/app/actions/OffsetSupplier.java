/*
 * Contract for reading a current offset as a packed long, on demand.
 */
package app.actions;

public interface OffsetSupplier {
    long currentOffset();
}
