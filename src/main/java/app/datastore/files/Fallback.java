/*
 * DurationFormatter subclass whose two constructors both pass 0 to the superclass, whatever int is
 * given.
 */
package app.datastore.files;

public class Fallback extends DurationFormatter {
    public Fallback() {
        super(0);
    }

    public Fallback(int value) {
        super(0);
    }
}
