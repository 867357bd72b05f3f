/*
 * Stores an immutable name; the second constructor accepts an int that it ignores.
 */
package app.zenmetro;

public abstract class NamedEntry {
    public final String name;

    public NamedEntry(String str) {
        this.name = str;
    }

    public NamedEntry(String str, int i) {
        this.name = str;
    }
}
