/*
 * Declares the abstract base for named data keys, which passes each name on to NamedEntry.
 */
package app.zenmetro;

public abstract class DataKey extends NamedEntry {
    public DataKey(String str) {
        super(str);
    }
}
