/*
 * Wraps an int so it compares by value: two IntKeys with value 5 are equal and both hash to 5.
 */
package app.textselection.model;

public final class IntKey {
    public final int value;

    public IntKey(int i) {
        this.value = i;
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof IntKey)) {
            return false;
        }
        return this.value == ((IntKey) other).value;
    }

    @Override
    public final int hashCode() {
        return this.value;
    }
}
